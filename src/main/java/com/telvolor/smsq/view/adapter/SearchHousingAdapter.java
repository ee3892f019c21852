/*
 * Shows paged neighbourhood search results, one row per record, with the community name above its
 * address. Pages arrive through setData and are handed to the inherited put, which keeps the rows
 * list that binding reads. Each bound row captures its own record. When tapped, the row sends that
 * record's latitude, longitude and address name to whichever OnClickLatLng is set at the moment of
 * the tap.
 */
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

import java.util.Collections;
import java.util.List;

// Neighbourhood rows of the address picker; a tap reports the row's coordinates and address.
public class SearchHousingAdapter extends PagedAdapter<SearchNeighborhoodBean.DataBean.RecordsBean, SearchHousingAdapter.ViewHolder> {
    private final Context context;
    private OnClickLatLng onClickLatLng;

    public SearchHousingAdapter(Context context) {
        this.context = context;
    }

    // A page without records still clears the rows when it is page 1.
    public void setData(List<SearchNeighborhoodBean.DataBean.RecordsBean> records, int pageNo) {
        // A null records list is swapped for an empty list, so put always receives a list and a
        // failed or empty response still counts as a page.
        put(records != null ? records : Collections.<SearchNeighborhoodBean.DataBean.RecordsBean>emptyList(), pageNo);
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
        // rows is the inherited list that put fills, so positions here match getItemCount of the
        // paged base.
        final SearchNeighborhoodBean.DataBean.RecordsBean bean = rows.get(position);
        holder.name.setText(bean.getCommunityName());
        holder.address.setText(bean.getAddressName());
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps; with none set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLatLng != null) {
                    onClickLatLng.onClickListener(bean.getLat(), bean.getLng(), bean.getAddressName());
                }
            }
        });
    }

    public interface OnClickLatLng {
        /**
         * Coordinates arrive as the record's strings, unparsed, in the order latitude, longitude,
         * address name.
         */
        void onClickListener(String Lat, String Lng, String AddressName);
    }

    /**
     * Caches the two text views of item_search_housing so binding does not look them up again.
     */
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
