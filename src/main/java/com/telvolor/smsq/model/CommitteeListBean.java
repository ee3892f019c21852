/*
 * Gson maps the reply's Data.Records array onto RecordsBean objects through private fields whose
 * names match the JSON keys, so no setters are needed.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** One page of a committee's suggestions. */
public class CommitteeListBean {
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
             * A primitive int, so it reads 0 when a row lacks the key.
             */
            private int SuggestId;
            private String SuggestContent;
            private String UserName;
            /**
             * Kept as the text the server sent; nothing here parses it.
             */
            private String CreateTime;

            public int getSuggestId() {
                return SuggestId;
            }

            public String getSuggestContent() {
                return SuggestContent;
            }

            public String getUserName() {
                return UserName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
