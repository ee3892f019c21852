/*
 * Serializable, so an instance can be put into a Bundle or Intent as an extra.
 */
package com.telvolor.smsq.model;

import java.io.Serializable;

// One piece of an activity introduction: a text piece or a picture path.
public class ActivityIntroduceBean implements Serializable {
    public String intName;
}
