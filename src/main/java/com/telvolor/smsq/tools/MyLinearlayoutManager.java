/*
 * Layout manager whose vertical scrolling can be turned off at run time with setScrollEnabled.
 * RecyclerView asks canScrollVertically before it scrolls, so false stops both drags and flings.
 */
package com.telvolor.smsq.tools;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Vertical list manager whose own scrolling can be switched off (the enclosing scroll view scrolls).
public class MyLinearlayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public MyLinearlayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. The flag alone never makes a horizontal manager report
        // vertical scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }
}
