/*
 * Paged adapter base for post rows. Each bind fills a circle-cropped author photo, name, time,
 * text, a "#tag" line, a strip of photo thumbnails, a like count with a two-state icon, and a
 * comment count. Four optional listeners receive taps on the author, a photo, the like button and
 * the whole row. The like tap changes the bound record first, so the row redraws at once while the
 * host sends the request.
 */
package com.telvolor.smsq.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvolor.smsq.R;
import com.telvolor.smsq.model.CommunitySearchList;
import com.telvolor.smsq.model.TagsBean;

import java.util.ArrayList;
import java.util.List;

/** Post rows (item_dynamic) and their four listeners, shared by SearchJinGuoAdapter and CommunityDAdapter. */
abstract class PostRowAdapter extends PagedAdapter<CommunitySearchList.DataBean.RecordsBean, PostRowAdapter.ViewHolder> {
    public interface OnClickUserPar { void onClickStart(int userId, String userName); }
    public interface setOnClickBigImage { void setClickListener(List<String> dynamicsPhotos, int pos); }
    public interface setDianZan { void dianZan(int isclick, int communityDid, int pos); }
    public interface DynamicDetails { void setOnClick(int CommunityUserId, int DynamicId); }

    private final Context context;
    private OnClickUserPar userPar;
    private setOnClickBigImage bigImage;
    private setDianZan dianZan;
    private DynamicDetails details;

    PostRowAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickUserParListener(OnClickUserPar l) { userPar = l; }
    /**
     * The two setOnClickListener overloads differ only in listener type; the argument's interface
     * decides which field is set.
     */
    public void setOnClickListener(setOnClickBigImage l) { bigImage = l; }
    public void setOnClick(setDianZan l) { dianZan = l; }
    public void setOnClickListener(DynamicDetails l) { details = l; }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder h, final int position) {
        final CommunitySearchList.DataBean.RecordsBean r = rows.get(position);
        Glide.with(context).load(r.getUserPhoto()).apply(RequestOptions.circleCropTransform()).into(h.photo);
        h.name.setText(r.getUserName());
        h.time.setText(r.getCreateTime());
        h.content.setText(r.getDynamicsContent());
        // Tags are joined as "#a #b " and the trailing space trimmed. With no tags, the line is
        // hidden rather than left empty.
        StringBuilder tags = new StringBuilder();
        if (r.getDynamicsTags() != null) {
            for (TagsBean.DataBean.RecordsBean t : r.getDynamicsTags()) {
                tags.append('#').append(t.getTagName()).append(' ');
            }
        }
        h.tags.setText(tags.toString().trim());
        h.tags.setVisibility(tags.length() > 0 ? View.VISIBLE : View.GONE);
        // A null photo list counts as empty: the strip is cleared and nothing is added.
        final List<String> urls = r.getDynamicsPhotos() == null ? new ArrayList<String>() : r.getDynamicsPhotos();
        // Thumbnails are 80 dp, e.g. 240 px at density 3. The right margin is a tenth of that (24
        // px) and the like icon a quarter (60 px).
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        // The holder is reused, so the previous record's thumbnails are removed first.
        h.photos.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 10;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            h.photos.addView(iv, lp);
            Glide.with(context).load(urls.get(i)).into(iv);
            // Each thumbnail reports its own index along with the full list, so a viewer can open
            // at that photo.
            final int pos = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bigImage != null) bigImage.setClickListener(urls, pos);
                }
            });
        }
        Drawable zan = ContextCompat.getDrawable(context, r.getIsClick() == 1 ? R.drawable.zana : R.drawable.zanao);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized before it is
        // attached.
        zan.setBounds(0, 0, size / 4, size / 4);
        h.zan.setCompoundDrawables(zan, null, null, null);
        h.zan.setText(String.valueOf(r.getSupportTotal()));
        h.comment.setText("评论 " + r.getCommentTotal());
        // One listener serves both the avatar and the name, so either opens the same author.
        View.OnClickListener author = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPar != null) userPar.onClickStart(r.getUserId(), r.getUserName());
            }
        };
        h.photo.setOnClickListener(author);
        h.name.setOnClickListener(author);
        // A tap toggles the like at once (mark and total); the host sends the request.
        h.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick 1 becomes 0 and the total drops by one. Any other value becomes 1 and
                // the total rises, e.g. 5 becomes 6.
                int state = r.getIsClick() == 1 ? 0 : 1;
                r.setIsClick(state);
                r.setSupportTotal(r.getSupportTotal() + (state == 1 ? 1 : -1));
                // Rebinding from the changed record updates the icon and count; position is the
                // one captured at bind time.
                notifyItemChanged(position);
                // The listener gets the new state, the post's DynamicsId and the row position,
                // after the local change is already shown.
                if (dianZan != null) dianZan.dianZan(state, r.getDynamicsId(), position);
            }
        });
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap passes the author's UserId together with the post's DynamicsId.
                if (details != null) details.setOnClick(r.getUserId(), r.getDynamicsId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name, time, content, tags, zan, comment;
        final LinearLayout photos;

        ViewHolder(@NonNull View v) {
            super(v);
            photo = v.findViewById(R.id.dynamic_photo);
            name = v.findViewById(R.id.dynamic_name);
            time = v.findViewById(R.id.dynamic_time);
            content = v.findViewById(R.id.dynamic_content);
            tags = v.findViewById(R.id.dynamic_tags);
            photos = v.findViewById(R.id.dynamic_photos);
            zan = v.findViewById(R.id.dynamic_zan);
            comment = v.findViewById(R.id.dynamic_comment);
        }
    }
}
