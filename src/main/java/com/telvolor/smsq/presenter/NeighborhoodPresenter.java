/*
 * Five BasePresenter wrappers, four GET and one POST, each parsing into its own bean; the caller's
 * flag separates the replies in the shared callbacks.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.CommentDynamicBean;
import com.telvolor.smsq.model.CommunityAcBean;
import com.telvolor.smsq.model.GuanZhuBean;
import com.telvolor.smsq.model.NeighborhoodBean;
import com.telvolor.smsq.model.ObjectBean;

import java.util.Map;

// Requests of the community page.
public class NeighborhoodPresenter extends BasePresenter<Object> {
    public void getNeighborhoodDatas(Map<String, Object> map, int flag) {
        get("Community/Details", map, NeighborhoodBean.class, flag);
    }

    public void getGuanZhuXiaoQu(Map<String, Object> map, int flag) {
        // A form POST; only Message and Code are read from its answer.
        post("Community/Follow", map, GuanZhuBean.class, flag);
    }

    /**
     * Post rows come back as CommentDynamicBean, whose row type is the posts search row.
     */
    public void getdongtaiList(Map<String, Object> map, int flag) {
        get("Community/Dynamics", map, CommentDynamicBean.class, flag);
    }

    public void getHuoDong(Map<String, Object> map, int flag) {
        get("Community/Activities", map, CommunityAcBean.class, flag);
    }

    public void getDianZan(Map<String, Object> map, int flag) {
        get("Dynamics/Support", map, ObjectBean.class, flag);
    }
}
