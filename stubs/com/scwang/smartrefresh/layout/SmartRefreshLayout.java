// Stand-in for SmartRefreshLayout 1.x (not served; 2.x needs the old support library): a container
// around one scrolling content view. Pulling down with the content at its top refreshes, pulling up
// with the content at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /**
     * Does nothing here, as no header or footer is shown, unlike the library, whose finishRefresh
     * and finishLoadMore end the header and footer animations.
     */
    public void finishRefresh() {
    }

    public void finishLoadMore() {
    }

    /** Refreshes once the current work on the main thread is done, as the animated original does. */
    public boolean autoRefresh() {
        return post(this::refresh);
    }

    public void refresh() {
        if (enableRefresh && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void loadMore() {
        if (enableLoadMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = event.getY() - downY;
            return Math.abs(dy) > 24 * getResources().getDisplayMetrics().density
                    && !getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getY() > downY) {
                refresh();
            } else {
                loadMore();
            }
        }
        return true;
    }
}
