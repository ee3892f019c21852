/*
 * addItemViews makes one TextView per string. onMeasure and onLayout share place, so the measured
 * height matches the real positions, and chooseItemStyle recolours the children by index.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Tags as one TextView each, laid out in rows that wrap; a tap reports the tag's index. */
public class GoodsViewGroup extends ViewGroup {
    public interface OnGroupItemClickListener { void onGroupItemClick(int item); }

    private OnGroupItemClickListener listener;
    /**
     * 8 dp in pixels, for example 24 at density 3; it spaces the tags in both directions and sets
     * their padding.
     */
    private final int gap;

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setGroupClickListener(OnGroupItemClickListener l) {
        listener = l;
    }

    /** mode is kept for the callers; every mode draws the same text tags. */
    public void addItemViews(ArrayList<String> items, String mode) {
        // Clears the old tags so each call replaces the set instead of appending to it.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setTextSize(14);
            // At a gap of 24 this gives 48 px left and right and 12 px top and bottom.
            tv.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            tv.setBackgroundColor(0xFFEEEEEE);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set before or after
                    // addItemViews.
                    if (listener != null) listener.onGroupItemClick(index);
                }
            });
            addView(tv);
        }
        // -1 matches no index, so every tag starts dark.
        chooseItemStyle(-1);
    }

    /** Marks item i (green text), the others dark. */
    public void chooseItemStyle(int i) {
        for (int j = 0; j < getChildCount(); j++) {
            ((TextView) getChildAt(j)).setTextColor(j == i ? 0xFF2E9E4F : 0xFF333333);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With no width limit the row width is Integer.MAX_VALUE, so no tag ever wraps.
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        // Children get an unspecified width, so each one takes its natural text width.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        int height = place(width, false);
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? 0 : width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the children in rows of the given width; returns the height used. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // A tag wraps only when its row already holds one, so a tag wider than the row sits
            // alone and overflows. Example: width 300, no padding, gap 24, tags 120 wide: the
            // first goes at x=0, the second at 144 (ending at 264, which fits), and the third at
            // 288 would end at 408 > 300, so it wraps.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += line + gap;
                line = 0;
            }
            if (layout) c.layout(x, y, x + w, y + h);
            x += w + gap;
            line = Math.max(line, h);
        }
        // With no children this is just the top plus bottom padding.
        return y + line + getPaddingBottom();
    }
}
