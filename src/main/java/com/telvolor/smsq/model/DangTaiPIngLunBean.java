/*
 * Gson fills Data.Records with one RecordsBean per comment; each row holds only display strings,
 * and none can be changed after parsing.
 */
package com.telvolor.smsq.model;

import java.util.List;

// Answer of Dynamics/Comments: one page of a post's comments, newest first.
public class DangTaiPIngLunBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the reply has no Records array.
         */
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() {
            return Records;
        }

        public static class RecordsBean {
            /**
             * Any of these strings is null when its key is missing from the row.
             */
            private String UserPhoto;
            private String UserName;
            private String CreateTime;
            private String CommentContent;

            public String getUserPhoto() {
                return UserPhoto;
            }

            public String getUserName() {
                return UserName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCommentContent() {
                return CommentContent;
            }
        }
    }
}
