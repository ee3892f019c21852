package com.telvolor.smsq.model;

// Generic reply whose data is not read.
public class ObjectBean {
    private String Message;

    public String getMessage() {
        return Message;
    }
}
