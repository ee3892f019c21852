/*
 * Paged adapter over CommunityAcBean records. It inflates item_activity rows showing the name, the
 * creation time and an open/ended label in one of two colours. A tap passes the record's state,
 * ActivityId and UserId to the getActivityCategoryCode listener. Pages arrive through setData,
 * which only forwards to PagedAdapter.put.
 */
package com.telvolor.smsq.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolor.smsq.R;
import com.telvolor.smsq.model.CommunityAcBean;

import java.util.List;

// Rows of a community's activities: title, time and state.
public class CommunityAAdapter extends PagedAdapter<CommunityAcBean.DataBean.RecordsBean, CommunityAAdapter.Holder> {
    private final Context context;
    /**
     * Passed in separately from context and used only to look up the two state colours.
     */
    private final Resources resources;
    private getActivityCategoryCode listener;

    public CommunityAAdapter(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    public interface getActivityCategoryCode {
        void getActivityCategoryCode(int state, int ActivityId, int UserId);
    }

    public void setGetActivityCategoryCode(getActivityCategoryCode listener) {
        this.listener = listener;
    }

    public void setData(List<CommunityAcBean.DataBean.RecordsBean> records, int page) {
        put(records, page);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CommunityAcBean.DataBean.RecordsBean bean = rows.get(position);
        holder.title.setText(bean.getActivityName());
        holder.time.setText(bean.getCreateTime());
        // State 1 is an activity still open, anything else has ended.
        boolean open = bean.getState() == 1;
        holder.state.setText(open ? "进行中" : "已结束");
        // Text and colour are both set on every bind, so a recycled row never keeps the other
        // state's look.
        holder.state.setTextColor(resources.getColor(open ? R.color.colorGrassGreen : R.color.color_cccccc));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The raw state goes to the listener unchanged, so it can tell open from ended
                    // itself.
                    listener.getActivityCategoryCode(bean.getState(), bean.getActivityId(), bean.getUserId());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title, time, state;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.activity_title);
            time = view.findViewById(R.id.activity_time);
            state = view.findViewById(R.id.activity_state);
        }
    }
}
