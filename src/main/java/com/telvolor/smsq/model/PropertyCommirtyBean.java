/*
 * Gson fills Data. The fields mirror CommitteeMessageBean's, with the company's name and photo in
 * place of the committee's, plus CommunityId and CompanyId.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Property company of a community; notices have the same shape as the committee's. */
public class PropertyCommirtyBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Text, not a number, kept as sent.
         */
        private String CompositeScore;
        private String CompanyPhoto;
        private String CompanyName;
        /**
         * Read through isIsAuthen(); false when the key is absent.
         */
        private boolean IsAuthen;
        private int CommunityId;
        private int CompanyId;
        /**
         * Typed with the committee's notice class, so notices from either reply share one type
         * with name and content getters.
         */
        private List<CommitteeMessageBean.DataBean.CommunityNoticesBean> CommunityNotices;

        public String getCompositeScore() {
            return CompositeScore;
        }

        public String getCompanyPhoto() {
            return CompanyPhoto;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public boolean isIsAuthen() {
            return IsAuthen;
        }

        public int getCommunityId() {
            return CommunityId;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public List<CommitteeMessageBean.DataBean.CommunityNoticesBean> getCommunityNotices() {
            return CommunityNotices;
        }
    }
}
