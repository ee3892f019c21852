/*
 * Gson fills Data.Records. RecordsBean is also the base of CommentDynamicBean's row, so both
 * replies give the adapters the same post type, with tags typed as TagsBean's RecordsBean.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Posts search reply; its RecordsBean is the post row shown by the post adapters. */
public class CommunitySearchList {
    private DataBean Data;

    public DataBean getData() { return Data; }

    public static class DataBean {
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() { return Records; }

        public static class RecordsBean {
            /**
             * Several fields share one declaration; each name must match its JSON key exactly,
             * capital first letter included, for Gson to fill it.
             */
            private int DynamicsId, UserId, IsClick, SupportTotal, CommentTotal;
            private String UserName, UserPhoto, DynamicsContent, CreateTime;
            private List<String> DynamicsPhotos;
            private List<TagsBean.DataBean.RecordsBean> DynamicsTags;

            public int getDynamicsId() { return DynamicsId; }
            public int getUserId() { return UserId; }
            public int getIsClick() { return IsClick; }
            /**
             * IsClick and SupportTotal are the only settable fields, so a row can be updated in
             * place after a tap while the rest keep their parsed values.
             */
            public void setIsClick(int isClick) { IsClick = isClick; }
            public int getSupportTotal() { return SupportTotal; }
            public void setSupportTotal(int supportTotal) { SupportTotal = supportTotal; }
            public int getCommentTotal() { return CommentTotal; }
            public String getUserName() { return UserName; }
            public String getUserPhoto() { return UserPhoto; }
            public String getDynamicsContent() { return DynamicsContent; }
            public String getCreateTime() { return CreateTime; }
            public List<String> getDynamicsPhotos() { return DynamicsPhotos; }
            public List<TagsBean.DataBean.RecordsBean> getDynamicsTags() { return DynamicsTags; }
        }
    }
}
