/*
 * Paged adapter over SearchXiaoQuBean records. setDatas passes a page to PagedAdapter.put. Each
 * bound row loads the estate photo with Glide and fills the name and address. A tap sends the
 * CommunityId to the setHousingAdapter listener.
 */
package com.telvolor.smsq.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvolor.smsq.R;
import com.telvolor.smsq.model.SearchXiaoQuBean;

import java.util.List;

/** Estate rows (item_housing): photo, name, address; a tap gives the CommunityId. */
public class HousingAdapter extends PagedAdapter<SearchXiaoQuBean.DataBean.RecordsBean, HousingAdapter.ViewHolder> {
    public interface setHousingAdapter { void setClickListener(int CommunityId); }

    private final Context context;
    private setHousingAdapter listener;

    public HousingAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(setHousingAdapter l) {
        listener = l;
    }

    public void setDatas(List<SearchXiaoQuBean.DataBean.RecordsBean> records, int page) {
        put(records, page);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_housing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        final SearchXiaoQuBean.DataBean.RecordsBean r = rows.get(position);
        // Glide replaces any load still pending on this ImageView, so a recycled row does not end
        // up showing the previous estate's photo.
        Glide.with(context).load(r.getCommunityPhoto()).into(h.photo);
        h.name.setText(r.getCommunityName());
        h.address.setText(r.getAddress());
        // Set again on every bind so the click reports the record now in this row.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) listener.setClickListener(r.getCommunityId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name, address;

        ViewHolder(@NonNull View v) {
            super(v);
            photo = v.findViewById(R.id.housing_photo);
            name = v.findViewById(R.id.housing_name);
            address = v.findViewById(R.id.housing_address);
        }
    }
}
