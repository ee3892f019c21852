/*
 * Horizontal LinearLayout that initViews fills with one TextView per tag, shown as "#tag". Each
 * label reports the original tag and its index to an OnItemClick. Repeated calls first remove the
 * old labels, so it can be called on every bind.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// A row of tag labels; a tap reports the tag and its index.
public class SearchTipsGroupComView extends LinearLayout {
    public SearchTipsGroupComView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // style is the caller's look number; the tags all share one look here.
    public void initViews(final String[] tags, int style, final OnItemClick onItemClick) {
        removeAllViews();
        // 6 dp in pixels. Each label gets half of it above and below, and twice it on the right as
        // the space between tags.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.length; i++) {
            final int pos = i;
            TextView tag = new TextView(getContext());
            tag.setText("#" + tags[i]);
            tag.setTextSize(13);
            tag.setTextColor(Color.parseColor("#3F7FBF"));
            tag.setPadding(0, pad / 2, pad * 2, pad / 2);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // tags[pos] comes from the caller's array at tap time, without the '#'
                        // added for display.
                        onItemClick.onClick(tags[pos], pos);
                    }
                }
            });
            addView(tag);
        }
    }
}
