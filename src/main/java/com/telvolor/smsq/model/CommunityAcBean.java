/*
 * Gson fills Data.Records with one RecordsBean per activity, through private fields named after
 * the JSON keys; nothing can be changed after parsing.
 */
package com.telvolor.smsq.model;

import java.util.List;

// A page of a community's activities.
public class CommunityAcBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() {
            return Records;
        }

        public static class RecordsBean {
            /**
             * ActivityId, UserId and State are primitive ints, so a missing key reads as 0 rather
             * than null.
             */
            private int ActivityId;
            private int UserId;
            private int State;
            private String ActivityName;
            /**
             * Raw text from the reply; no date parsing happens here.
             */
            private String CreateTime;

            public int getActivityId() {
                return ActivityId;
            }

            public int getUserId() {
                return UserId;
            }

            public int getState() {
                return State;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
