package com.telvolor.smsq.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolor.smsq.R;
import com.telvolor.smsq.model.SearchNeighborhoodBean;

import java.util.ArrayList;
import java.util.List;

// Neighbourhood rows of the address picker; a tap reports the row's coordinates and address.
public class SearchHousingAdapter extends RecyclerView.Adapter<SearchHousingAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchNeighborhoodBean.DataBean.RecordsBean> list = new ArrayList<>();
    private OnClickLatLng onClickLatLng;

    public SearchHousingAdapter(Context context) {
        this.context = context;
    }

    // Page 1 replaces the rows, later pages append.
    public void setData(List<SearchNeighborhoodBean.DataBean.RecordsBean> records, int pageNo) {
        if (pageNo == 1) {
            list.clear();
        }
        if (records != null) {
            list.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void setOnClickLatLngListener(OnClickLatLng onClickLatLng) {
        this.onClickLatLng = onClickLatLng;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_housing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SearchNeighborhoodBean.DataBean.RecordsBean bean = list.get(position);
        holder.name.setText(bean.getCommunityName());
        holder.address.setText(bean.getAddressName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLatLng != null) {
                    onClickLatLng.onClickListener(bean.getLat(), bean.getLng(), bean.getAddressName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickLatLng {
        void onClickListener(String Lat, String Lng, String AddressName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.search_housing_name);
            address = itemView.findViewById(R.id.search_housing_address);
        }
    }
}
