/*
 * Binds comment records into rows of the dynamic_item layout for a RecyclerView. The caller feeds
 * pages through setDatas, which either replaces or extends the adapter's own list and then redraws
 * every row. getItemCount reports that list's size. onBindViewHolder loads the user photo through
 * Glide with a circular crop and fills in the name, creation time and comment text. ViewHolder
 * finds the four views once per inflated row, so binding only sets content.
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
import com.bumptech.glide.request.RequestOptions;
import com.telvolor.smsq.R;
import com.telvolor.smsq.model.DangTaiPIngLunBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicdetailsAdapter extends RecyclerView.Adapter<DynamicdetailsAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and starts empty; only setDatas changes it, and every bound row reads
     * from it by position.
     */
    private List<DangTaiPIngLunBean.DataBean.RecordsBean> comments;
    public DynamicdetailsAdapter(Context context) {
        this.context = context;
        comments = new ArrayList<>();
    }

    /**
     * Page 1 clears before adding, and any other page number appends. For example, ten records for
     * page 1 and then ten for page 2 leave twenty rows. A null records list makes ArrayList.addAll
     * throw.
     */
    public void setDatas(List<DangTaiPIngLunBean.DataBean.RecordsBean> records, int page) {
        if (page == 1) {
            comments.clear();
            comments.addAll(records);
            notifyDataSetChanged();
        } else {
            comments.addAll(records);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public DynamicdetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new DynamicdetailsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dynamic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicdetailsAdapter.ViewHolder holder, int position) {
        // position is always below comments.size(), because getItemCount reports that size.
        DangTaiPIngLunBean.DataBean.RecordsBean recordsBean = comments.get(position);
        // Glide请求图片数据
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(recordsBean.getUserPhoto())
                .apply(mRequestOptions)
                .into(holder.dunamic_pohot_item);
        holder.dunamic_username_item.setText(recordsBean.getUserName());
        holder.dunamic_createtime_item.setText(recordsBean.getCreateTime());
        holder.dunamic_context_item.setText(recordsBean.getCommentContent());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Holds the photo view and the three text views of one row, found once when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView dunamic_pohot_item;
        private final TextView dunamic_username_item, dunamic_createtime_item, dunamic_context_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.dunamic_pohot_item = itemView.findViewById(R.id.dunamic_pohot_item);
            this.dunamic_username_item = itemView.findViewById(R.id.dunamic_username_item);
            this.dunamic_createtime_item = itemView.findViewById(R.id.dunamic_createtime_item);
            this.dunamic_context_item = itemView.findViewById(R.id.dunamic_context_item);

        }
    }
}
