/*
 * Base for the paged adapters here. Subclasses bind from rows, and put is the only way rows
 * change, after which the whole list is redrawn.
 */
package com.telvolor.smsq.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows that come a page at a time: page 1 replaces the rows, later pages append. */
abstract class PagedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    final List<T> rows = new ArrayList<>();

    /**
     * Every page number other than 1, including 0, appends; records must not be null, since addAll
     * reads it.
     */
    void put(List<? extends T> records, int page) {
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
