/*
 * Two wrappers over BasePresenter, a form POST for details and a GET for suggestions, told apart
 * by the caller's flag.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.PropertyCommirtyBean;
import com.telvolor.smsq.model.PropertyJianYiBean;

import java.util.Map;

/** Property company details (a form post) and its suggestions. */
public class PropertyPresenter extends BasePresenter<Object> {
    /**
     * Takes a String map, the type that MD5Utils.getPostMap returns.
     */
    public void getPropertyDatas(Map<String, String> map, int flag) {
        post("Property/Details", map, PropertyCommirtyBean.class, flag);
    }

    public void getPropertyJianYiDatas(Map<String, Object> map, int flag) {
        get("Property/Suggests", map, PropertyJianYiBean.class, flag);
    }
}
