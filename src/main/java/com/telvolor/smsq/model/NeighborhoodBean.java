/*
 * Gson fills Data with a community's ids, name, photo, three counts and notices; none of them can
 * be changed after parsing.
 */
package com.telvolor.smsq.model;

import java.util.List;

// Header of the community page.
public class NeighborhoodBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * CommunityId, CompanyId and OwnerCommitteeId are primitive ints, so a missing key reads
         * as 0, not null.
         */
        private int CommunityId;
        private int CompanyId;
        private int OwnerCommitteeId;
        private String CommunityName;
        private String CommunityPhoto;
        /**
         * Counts are kept as sent; nothing here adds them up or checks them.
         */
        private int OwnerCount;
        private int TenantCount;
        private int VisitorCount;
        /**
         * Kept as the raw int from the reply; this class gives it no meaning.
         */
        private int IdentityType;
        private List<CommunityNoticesBean> CommunityNotices;

        public int getCommunityId() {
            return CommunityId;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public int getOwnerCommitteeId() {
            return OwnerCommitteeId;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public String getCommunityPhoto() {
            return CommunityPhoto;
        }

        public int getOwnerCount() {
            return OwnerCount;
        }

        public int getTenantCount() {
            return TenantCount;
        }

        public int getVisitorCount() {
            return VisitorCount;
        }

        public int getIdentityType() {
            return IdentityType;
        }

        public List<CommunityNoticesBean> getCommunityNotices() {
            return CommunityNotices;
        }

        /**
         * A notice type of its own holding only the name, unlike CommitteeMessageBean's, which
         * also has NoticeContent.
         */
        public static class CommunityNoticesBean {
            private String CommunityNoticeName;

            public String getCommunityNoticeName() {
                return CommunityNoticeName;
            }
        }
    }
}
