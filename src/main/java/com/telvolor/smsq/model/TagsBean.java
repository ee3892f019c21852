/*
 * Gson fills Data.Records with tag rows. CommunitySearchList's post rows hold lists of the same
 * RecordsBean, so one type carries a tag in both replies.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Hot tags reply; its RecordsBean also serves as the tag of a post row. */
public class TagsBean {
    private DataBean Data;

    public DataBean getData() { return Data; }

    public static class DataBean {
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() { return Records; }

        public static class RecordsBean {
            private String TagName;

            public String getTagName() { return TagName; }
        }
    }
}
