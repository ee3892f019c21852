/*
 * Callback for a tapped tag; SearchTipsGroupComView passes the plain tag text, without the '#' it
 * shows.
 */
package com.telvolor.smsq.tools;

// Tap on one item of a tag group: its text and index.
public interface OnItemClick {
    void onClick(String str, int pos);
}
