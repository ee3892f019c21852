// Stand-in for the text banner library (not served): shows one item of its list at a time, moves
// to the next every three seconds once started, and reports the shown item when tapped.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends TextView {
    private final List<String> datas = new ArrayList<>();
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
            postDelayed(this, 3000);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setDatas(List<String> list) {
        datas.clear();
        datas.addAll(list);
        show(0);
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * Items switch by plain text replacement, unlike the library, which animates each switch.
     */
    public void startViewAnimator() {
        removeCallbacks(next);
        postDelayed(next, 3000);
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        setOnClickListener(v -> {
            if (!datas.isEmpty()) {
                listener.onItemClick(datas.get(position), position);
            }
        });
    }

    private void show(int index) {
        position = datas.isEmpty() ? 0 : index % datas.size();
        setText(datas.isEmpty() ? "" : datas.get(position));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
