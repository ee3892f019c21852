/*
 * Keeps only Message from the reply; Gson ignores the other keys.
 */
package com.telvolor.smsq.model;

// Reply to following a community.
public class GuanZhuBean {
    private String Message;

    public String getMessage() {
        return Message;
    }
}
