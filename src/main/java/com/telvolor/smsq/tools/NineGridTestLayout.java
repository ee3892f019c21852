/*
 * Turns a list of image URLs into Glide-loaded ImageViews placed on a grid of COLUMNS columns.
 * setUrlList rebuilds the children. onMeasure gives every child the same square cell, computed
 * from the width. onLayout puts child i at row i / 3 and column i % 3. Call setIsShowAll before
 * setUrlList, because the cap is read only while the children are built.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

// Photos of a post as a grid of square cells, three a row; a tap reports the whole list and the index.
public class NineGridTestLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * Space between cells in pixels: 4 dp times the screen density, e.g. 12 px at density 3.
     */
    private final int gap;
    private boolean isShowAll;
    private List<String> urlList = new ArrayList<>();
    private setOnClickImageUrls onClickImageUrls;

    public interface setOnClickImageUrls {
        void setOnClickListener(List<String> url, int pos);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setOnClickListener(setOnClickImageUrls l) {
        onClickImageUrls = l;
    }

    // Without isShowAll at most nine photos are shown.
    public void setUrlList(List<String> urls) {
        // The list is kept, not copied, and the click listeners read it at tap time. A tap
        // therefore reports whatever the list holds then.
        urlList = urls == null ? new ArrayList<String>() : urls;
        removeAllViews();
        // With 12 URLs and isShowAll false, n is 9, but the list handed to the listener still
        // holds all 12.
        int n = isShowAll ? urlList.size() : Math.min(9, urlList.size());
        for (int i = 0; i < n; i++) {
            final int pos = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickImageUrls != null) {
                        // pos is both the cell index and the index in urlList, since cells are
                        // built in list order from 0.
                        onClickImageUrls.setOnClickListener(urlList, pos);
                    }
                }
            });
            addView(image);
            Glide.with(getContext()).load(urlList.get(i)).into(image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side, e.g. width 330 px, no padding and gap 12 give (330 - 24) / 3 = 102 px.
        // Integer division drops any remainder.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        // Rounds childCount / 3 up: 4 children give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Two rows of 102 px plus one 12 px gap give 216 px. With no children only the padding
        // remains.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width and height are the same measured cell side, so the stride is cell + gap in
            // both directions.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
