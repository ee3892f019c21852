/*
 * Feeds the posts search tab's records to the inherited post rows, one call per fetched page.
 */
package com.telvolor.smsq.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.telvolor.smsq.model.CommunitySearchList;

import java.util.List;

/** Post rows of the posts search tab. */
public class SearchJinGuoAdapter extends PostRowAdapter {
    public SearchJinGuoAdapter(Context context, Activity activity) {
        super(context);
    }

    /**
     * The records and page number go to put unchanged, so any rule for page 1 versus later pages
     * belongs to put.
     */
    public void setDatasOne(List<CommunitySearchList.DataBean.RecordsBean> records, int page) {
        put(records, page);
    }
}
