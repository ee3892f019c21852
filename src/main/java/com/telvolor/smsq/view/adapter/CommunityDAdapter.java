/*
 * Thin PostRowAdapter subclass: rows, binding and listeners all come from the base class, and
 * setData only forwards a page of post records and its number to put.
 */
package com.telvolor.smsq.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.telvolor.smsq.model.CommentDynamicBean;

import java.util.List;

/** Post rows of a community page's posts tab. */
public class CommunityDAdapter extends PostRowAdapter {
    public CommunityDAdapter(Context context, Activity activity) {
        super(context);
    }

    public void setData(List<CommentDynamicBean.DataBean.RecordsBean> records, int dnyPage) {
        put(records, dnyPage);
    }
}
