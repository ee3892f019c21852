/*
 * Gson fills Data.Records with one RecordsBean per estate. CommitteeSearchPresenter and
 * WeiGuanZhuSearchPresenter call the same endpoint and both parse into this type.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Estates search reply (Community/Search). */
public class SearchXiaoQuBean {
    private DataBean Data;

    public DataBean getData() { return Data; }

    public static class DataBean {
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() { return Records; }

        public static class RecordsBean {
            /**
             * A primitive int, so a row without the key reads as 0; the three strings read as
             * null.
             */
            private int CommunityId;
            private String CommunityName, Address, CommunityPhoto;

            public int getCommunityId() { return CommunityId; }
            public String getCommunityName() { return CommunityName; }
            public String getAddress() { return Address; }
            public String getCommunityPhoto() { return CommunityPhoto; }
        }
    }
}
