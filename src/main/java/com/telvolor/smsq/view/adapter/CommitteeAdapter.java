/*
 * Paged RecyclerView adapter over CommitteeListBean records. setData passes each page to
 * PagedAdapter.put. Each row inflates item_suggestion and shows the content, user name and
 * creation time. A row tap sends the record's SuggestId to the CommitteeInterface listener, if one
 * is set.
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
import com.telvolor.smsq.model.CommitteeListBean;

import java.util.List;

/** Suggestion rows (text, author, time); a tap reports the SuggestId. */
public class CommitteeAdapter extends PagedAdapter<CommitteeListBean.DataBean.RecordsBean, CommitteeAdapter.ViewHolder> {
    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private Context context;
    private CommitteeInterface listener;

    public CommitteeAdapter(Context context) {
        this.context = context;
    }

    public void setOnClicListener(CommitteeInterface listener) {
        this.listener = listener;
    }

    public void setData(List<? extends CommitteeListBean.DataBean.RecordsBean> list, int page) {
        put(list, page);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommitteeListBean.DataBean.RecordsBean bean = rows.get(position);
        holder.content.setText(bean.getSuggestContent());
        holder.user.setText(bean.getUserName());
        holder.time.setText(bean.getCreateTime());
        // A fresh listener on every bind makes a recycled row report the record now bound to it,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after binding still applies;
                // with none, a tap does nothing.
                if (listener != null) {
                    listener.onClickListener(bean.getSuggestId());
                }
            }
        });
    }

    public interface CommitteeInterface {
        void onClickListener(int suggestId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView content, user, time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.suggestion_content);
            user = itemView.findViewById(R.id.suggestion_user);
            time = itemView.findViewById(R.id.suggestion_time);
        }
    }
}
