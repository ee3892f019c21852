/*
 * Gson fills Data.Records from the reply; the empty RecordsBean subclass takes every field, getter
 * and setter from the posts search row.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Community posts reply; a row has the same fields as a posts search row. */
public class CommentDynamicBean {
    public DataBean Data;

    public static class DataBean {
        public List<RecordsBean> Records;

        public static class RecordsBean extends CommunitySearchList.DataBean.RecordsBean {
        }
    }
}
