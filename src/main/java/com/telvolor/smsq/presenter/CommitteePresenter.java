/*
 * Both calls are GET requests parsed into their own bean; the view tells the replies apart by the
 * flag it passed.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.CommitteeListBean;
import com.telvolor.smsq.model.CommitteeMessageBean;

import java.util.Map;

/** Owner committee details and its suggestions. */
public class CommitteePresenter extends BasePresenter<Object> {
    /**
     * Map values may be null; BasePresenter leaves those out of the query.
     */
    public void getCommitteeDatas(Map<String, Object> map, int flag) {
        get("Committee/Details", map, CommitteeMessageBean.class, flag);
    }

    public void getCommitteeJianYiDatas(Map<String, Object> map, int flag) {
        get("Committee/Suggests", map, CommitteeListBean.class, flag);
    }
}
