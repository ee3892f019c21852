/*
 * Gson fills Data from the reply and nothing can be changed after parsing. PropertyCommirtyBean
 * reuses the nested CommunityNoticesBean for its own notices.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** Owner committee of a community: score, photo, name, settled state and notices. */
public class CommitteeMessageBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * A String, not a number, so it is shown as sent and may be null.
         */
        private String CompositeScore;
        private String OwnerCommitteePhotos;
        private String OwnerCommitteeName;
        private int OwnerCommitteeId;
        /**
         * Read through isIsAuthen(); false when the key is missing.
         */
        private boolean IsAuthen;
        /**
         * Null, not empty, when the reply carries no notices array.
         */
        private List<CommunityNoticesBean> CommunityNotices;

        public String getCompositeScore() {
            return CompositeScore;
        }

        public String getOwnerCommitteePhotos() {
            return OwnerCommitteePhotos;
        }

        public String getOwnerCommitteeName() {
            return OwnerCommitteeName;
        }

        public int getOwnerCommitteeId() {
            return OwnerCommitteeId;
        }

        public boolean isIsAuthen() {
            return IsAuthen;
        }

        public List<CommunityNoticesBean> getCommunityNotices() {
            return CommunityNotices;
        }

        /**
         * Holds name plus content; NeighborhoodBean's notice type carries only the name.
         */
        public static class CommunityNoticesBean {
            private String CommunityNoticeName;
            private String NoticeContent;

            public String getCommunityNoticeName() {
                return CommunityNoticeName;
            }

            public String getNoticeContent() {
                return NoticeContent;
            }
        }
    }
}
