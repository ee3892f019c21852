// Stand-in for the sticky-head scroll view library (not served, and support-library based): a
// NestedScrollView that sizes the nested content to stay below the head, and reports its scrolling.
package com.panc.stickheadscrollviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class StickHeadScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrollChanged(StickHeadScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScroll(int y);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** The nested content fills the view's height less the head, so the head sticks at the top. */
    public void resetHeight(View headView, View nestedContent) {
        post(() -> {
            ViewGroup.LayoutParams params = nestedContent.getLayoutParams();
            params.height = getHeight() - headView.getHeight();
            nestedContent.setLayoutParams(params);
        });
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, x, y, oldx, oldy);
            onScrollListener.onScroll(y);
        }
    }
}
