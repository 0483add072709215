/*
 * Shows gift entries, each with its name, a received count and an image loaded from a path. The
 * list passed to the constructor or to updateData is held by reference and read directly on every
 * bind.
 */
package com.zalnerio.report.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.report.R;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.util.image.KplImageLoader;

import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.ViewHolder> {
    private List<ReportDetailBean.Animations> animations;

    public GiftWallAdapter(List<ReportDetailBean.Animations> animations) {
        this.animations = animations;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_item_gift_wall, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(animations.get(position).getName());
        // A count of 3 is shown as "获得3个".
        viewHolder.tvNum.setText("获得" + animations.get(position).getCount() + "个");
        KplImageLoader.getInstance().load(animations.get(position).getImgpath()).into(viewHolder.ivGift);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor or to updateData must
        // not be null.
        return animations.size();
    }

    public void updateData(List<ReportDetailBean.Animations> animations) {
        this.animations = animations;
        // The whole list is replaced, so every row is rebound rather than a range.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        //礼物名称
        TextView tvName;
        //礼物数量
        TextView tvNum;
        //礼物图标
        ImageView ivGift;

        ViewHolder(View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
