/*
 * Gson fills Data with one post. Its fields mirror a posts search row, plus CommunityName and a
 * tag type of its own, DynamicsTagsBean, whose one field is public.
 */
package com.telvolor.smsq.model;

import java.util.List;

// Answer of Dynamics/Details: one post as seen by the signed-in user.
public class DynamicdetailsBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int DynamicsId;
        private String UserPhoto;
        private String UserName;
        private String CreateTime;
        private String DynamicsContent;
        private String CommunityName;
        /**
         * IsClick has no setter here, unlike the search row, so only SupportTotal can be updated
         * in place.
         */
        private int IsClick;
        private int SupportTotal;
        private int CommentTotal;
        /**
         * Null when the post has no photos key, so callers must check before iterating.
         */
        private List<String> DynamicsPhotos;
        private List<DynamicsTagsBean> DynamicsTags;

        public int getDynamicsId() {
            return DynamicsId;
        }

        public String getUserPhoto() {
            return UserPhoto;
        }

        public String getUserName() {
            return UserName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDynamicsContent() {
            return DynamicsContent;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public int getIsClick() {
            return IsClick;
        }

        public int getSupportTotal() {
            return SupportTotal;
        }

        /**
         * The one setter; every other field keeps its parsed value.
         */
        public void setSupportTotal(int SupportTotal) {
            this.SupportTotal = SupportTotal;
        }

        public int getCommentTotal() {
            return CommentTotal;
        }

        public List<String> getDynamicsPhotos() {
            return DynamicsPhotos;
        }

        public List<DynamicsTagsBean> getDynamicsTags() {
            return DynamicsTags;
        }

        public static class DynamicsTagsBean {
            /**
             * A public field, so Gson and callers read it directly, without a getter.
             */
            public String TagName;
        }
    }
}
