/*
 * RecyclerView that swaps any height constraint that is not exact for a very large AT_MOST bound.
 * The layout manager then lays out every row, and the view's height becomes their sum.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

// RecyclerView for use inside a scroll view: without an exact height it measures to all its rows.
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits, which share the int with
            // the two mode bits. An UNSPECIFIED or AT_MOST height from a scroll view becomes this
            // bound.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
