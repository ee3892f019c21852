/*
 * Gson fills Data.Records with one RecordsBean per neighbourhood; all four fields are strings, and
 * none can be changed after parsing.
 */
package com.telvolor.smsq.model;

import java.util.List;

// Answer of Map/SearchNeighborhood: one page of neighbourhoods with their coordinates as text.
public class SearchNeighborhoodBean {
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
            private String CommunityName;
            private String AddressName;
            /**
             * Lat and Lng stay text, so a caller needing numbers must parse them:
             * Double.parseDouble("31.23") gives 31.23, and null or malformed text throws.
             */
            private String Lat;
            private String Lng;

            public String getCommunityName() {
                return CommunityName;
            }

            public String getAddressName() {
                return AddressName;
            }

            public String getLat() {
                return Lat;
            }

            public String getLng() {
                return Lng;
            }
        }
    }
}
