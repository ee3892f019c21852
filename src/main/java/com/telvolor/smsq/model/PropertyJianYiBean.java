/*
 * Gson fills Data.Records. The empty subclass inherits the committee row's private fields, and
 * Gson sets them too because it includes superclass fields.
 */
package com.telvolor.smsq.model;

import java.util.List;

/** One page of a property company's suggestions; a row has the committee row's fields. */
public class PropertyJianYiBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no Records array.
         */
        private List<RecordsBean> Records;

        public List<RecordsBean> getRecords() {
            return Records;
        }

        public static class RecordsBean extends CommitteeListBean.DataBean.RecordsBean {
        }
    }
}
