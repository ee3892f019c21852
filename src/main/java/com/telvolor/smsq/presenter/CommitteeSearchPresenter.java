/*
 * Each method wraps one BasePresenter GET with its own endpoint and bean; the caller's flag tells
 * the replies apart in the shared callbacks.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.CommunitySearchList;
import com.telvolor.smsq.model.ObjectBean;
import com.telvolor.smsq.model.SearchXiaoQuBean;
import com.telvolor.smsq.model.TagsBean;

import java.util.Map;

/** Requests of the search tabs: posts, hot tags, like, estates. */
public class CommitteeSearchPresenter extends BasePresenter<Object> {
    public void getCommitteeSearchDatas(Map<String, Object> map, int flag) {
        get("Dynamics/Search", map, CommunitySearchList.class, flag);
    }

    public void getTagNames(Map<String, Object> map, int flag) {
        get("Dynamics/HotTags", map, TagsBean.class, flag);
    }

    /**
     * Only Message and Code are read from the reply, through ObjectBean.
     */
    public void getDianZan(Map<String, Object> map, int flag) {
        get("Dynamics/Support", map, ObjectBean.class, flag);
    }

    /**
     * Same endpoint and bean as WeiGuanZhuSearchPresenter's search.
     */
    public void getCommitteeSearchXiaoQu(Map<String, Object> map, int flag) {
        get("Community/Search", map, SearchXiaoQuBean.class, flag);
    }
}
