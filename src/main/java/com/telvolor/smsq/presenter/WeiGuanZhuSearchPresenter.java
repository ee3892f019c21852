/*
 * One GET wrapper over BasePresenter; replies reach the view's callbacks tagged with the caller's
 * flag.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.SearchXiaoQuBean;

import java.util.Map;

// Estate search of the search entry and results screens.
public class WeiGuanZhuSearchPresenter extends BasePresenter<Object> {
    public void getWeiGuanZhuSearchDatas(Map<String, Object> map, int flag) {
        get("Community/Search", map, SearchXiaoQuBean.class, flag);
    }
}
