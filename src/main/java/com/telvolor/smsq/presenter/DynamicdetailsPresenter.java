/*
 * Wraps BasePresenter calls: three GETs and one form POST, each tagged with the caller's flag so
 * one view can route the four replies.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.DangTaiPIngLunBean;
import com.telvolor.smsq.model.DynamicdetailsBean;
import com.telvolor.smsq.model.ObjectBean;

import java.util.Map;

// Requests of the post details screen: the post, its comment pages, a new comment and the like toggle.
public class DynamicdetailsPresenter extends BasePresenter<Object> {
    public void getDynamicdetailsDatas(Map<String, Object> map, int flag) {
        get("Dynamics/Details", map, DynamicdetailsBean.class, flag);
    }

    public void getCommunityPingLun(Map<String, Object> map, int flag) {
        get("Dynamics/Comments", map, DangTaiPIngLunBean.class, flag);
    }

    /**
     * The only POST here, so the map goes in the form-encoded body rather than the query.
     */
    public void getPublishDynamicDatas(Map<String, Object> map, int flag) {
        post("Dynamics/AddComment", map, ObjectBean.class, flag);
    }

    /**
     * Identical to the same-named methods of the search and community presenters.
     */
    public void getDianZan(Map<String, Object> map, int flag) {
        get("Dynamics/Support", map, ObjectBean.class, flag);
    }
}
