/*
 * Shows the gift animations a student received, one row per ReportInfoBean.Animations entry with
 * its image, name and count. The adapter keeps a reference to the caller's list, not a copy.
 * updateData swaps that reference and redraws every row, so the list passed in should not change
 * unless updateData is called afterwards.
 */
package com.lanvavel.student.report.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.report.bean.ReportInfoBean;

import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.ViewHolder> {
    private List<ReportInfoBean.Animations> animations;

    public GiftWallAdapter(List<ReportInfoBean.Animations> animations) {
        this.animations = animations;
    }

    @NonNull
    @Override
    public GiftWallAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself, and
        // attaching here as well would add it to the parent twice.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_wall, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(GiftWallAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(animations.get(position).getName());
        // The count label puts the number between a fixed prefix and suffix, so a count of 3 shows
        // the prefix, then "3", then the suffix.
        holder.tvNum.setText("获得" + animations.get(position).getCount() + "个");
        KplImageLoader.getInstance().load(animations.get(position).getImgpath()).into(holder.ivGift);
    }

    @Override
    public int getItemCount() {
        return animations.size();
    }


    /**
     * Caches the three child views once per holder so that binding does not repeat findViewById on
     * every scroll.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGift;
        TextView tvName;
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            ivGift = (ImageView) view.findViewById(R.id.iv_gift);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }

    }

    public void updateData(List<ReportInfoBean.Animations> animations) {
        // Replaces the whole list and refreshes every row without computing a diff, so changes to
        // single items are not animated.
        this.animations = animations;
        notifyDataSetChanged();
    }

}
