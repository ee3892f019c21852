/*
 * On every dispatched touch event it tells the parent whether it may intercept. Interception is
 * blocked while the gesture runs and allowed again on ACTION_UP. The event then reaches the map as
 * usual.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps2d.MapView;

// Map view that keeps its drags from the scrolling parents around it.
public class MapViewS extends MapView {
    public MapViewS(Context context) {
        super(context);
    }

    public MapViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // Every action except ACTION_UP keeps the parent locked out, ACTION_CANCEL included.
            // Only a finger lift passes false and releases it.
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
        }
        return super.dispatchTouchEvent(ev);
    }
}
