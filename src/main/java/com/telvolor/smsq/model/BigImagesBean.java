/*
 * Holds one image string; Serializable lets a list of these travel as an Intent extra.
 */
package com.telvolor.smsq.model;

import java.io.Serializable;

/** One picture handed to BigImageActivity. */
public class BigImagesBean implements Serializable {
    public String image;
}
