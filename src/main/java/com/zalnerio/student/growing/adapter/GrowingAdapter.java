/*
 * Shows a list of GrowingBean entries in a RecyclerView, where position 0 uses a separate top
 * layout and every other row uses the common layout. setData swaps the whole list and redraws it.
 * Each bind sets the new marker, title, description, icon and button from the bean. A row's button
 * either opens GrowingDetailActivity for that year and month or, for an empty first entry, posts a
 * tab-switch event through the router and finishes the hosting activity.
 */
package com.zalnerio.student.growing.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.student.growing.R;
import com.zalnerio.student.growing.model.bean.GrowingBean;
import com.zalnerio.student.growing.ui.GrowingDetailActivity;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class GrowingAdapter extends RecyclerView.Adapter<GrowingAdapter.ViewHolder> {

    /**
     * getItemViewType returns VIEW_TYPE_FIRST only for position 0, and onCreateViewHolder picks
     * the layout from it.
     */
    private static final int VIEW_TYPE_FIRST = 1;
    private static final int VIEW_TYPE_COMMON = 2;

    /**
     * Null until setData is called; getItemCount reports 0 in that case, so binding never reads it
     * while it is null.
     */
    private ArrayList<GrowingBean> growingBeans;

    private Context mContext;

    public GrowingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, so later changes to it are shown only after another setData
     * or notify call.
     */
    public void setData(ArrayList<GrowingBean> growingBeans) {
        this.growingBeans = growingBeans;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView growingItemNew;
        private ImageView growingItemIcon;
        private TextView growingItemTitle;
        private TextView growingItemDesc;
        private TextView growingItemBtn;

        /**
         * Both item layouts must contain all five ids, since onBindViewHolder uses every field
         * without a null check.
         */
        ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            growingItemNew = itemView.findViewById(R.id.growing_item_new);
            growingItemIcon = itemView.findViewById(R.id.growing_item_icon);
            growingItemTitle = itemView.findViewById(R.id.growing_item_title);
            growingItemDesc = itemView.findViewById(R.id.growing_item_desc);
            growingItemBtn = itemView.findViewById(R.id.growing_item_btn);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FIRST) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.growing_list_top_item, parent, false), viewType);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.growing_list_item, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull GrowingAdapter.ViewHolder holder, final int position) {

        GrowingBean growingBean = growingBeans.get(position);

        //is_new 
        if (growingBean.isIs_new()) {
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state.
            holder.growingItemNew.setVisibility(View.VISIBLE);
        } else {
            holder.growingItemNew.setVisibility(View.GONE);
        }

        // is_empty
        if (growingBean.is_empty() && position != 0) {
            holder.growingItemTitle.setTextColor(Color.parseColor("#9B9B9D"));
            holder.growingItemDesc.setTextColor(Color.parseColor("#C7C7C7"));
            holder.growingItemBtn.setVisibility(View.GONE);
        } else {
            holder.growingItemBtn.setVisibility(View.VISIBLE);
            if (growingBean.is_empty() && position == 0) {
                holder.growingItemBtn.setText("马上去上课");
            } else {
                holder.growingItemBtn.setText("查看报告");
            }
            holder.growingItemTitle.setTextColor(Color.parseColor("#353537"));
            holder.growingItemDesc.setTextColor(Color.parseColor("#9B9B9D"));
            // A new listener is set on every bind in this branch, so a recycled holder with a
            // visible button does not run the previous row's action.
            holder.growingItemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        if (growingBean.is_empty() && position == 0) {
                            // Gets the router service at /menu/switch/tab, asks it to post a
                            // toSchedule action, then closes the screen; the cast requires
                            // mContext to be an Activity.
                            BaseRouterViewService routerViewService = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
                            Bundle bundle = new Bundle();
                            bundle.putString("action", "toSchedule");
                            routerViewService.postEvent(holder.growingItemBtn, bundle);
                            ((Activity) mContext).finish();
                        } else {
                            // Year and month become strings by concatenation, with no padding; for
                            // example, month 3 is passed as "3".
                            GrowingDetailActivity.start(mContext,
                                    growingBean.getYear() + "",
                                    growingBean.getMonth() + "",
                                    growingBean.isIs_new(),
                                    growingBean.getJson_image());
                        }
                    }
                }
            });
        }

        holder.growingItemTitle.setText(growingBean.getName());

        //icon
        if (growingBean.getImage() != null && growingBean.getImage().length() > 0) {
            KplImageLoader.getInstance().load(growingBean.getImage()).into(holder.growingItemIcon);
        } else {
            KplImageLoader.getInstance().load(R.drawable.growing_detail_default_icon).into(holder.growingItemIcon);
        }

        holder.growingItemDesc.setText(growingBean.getDescription());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_FIRST : VIEW_TYPE_COMMON;
    }

    @Override
    public int getItemCount() {
        return growingBeans == null ? 0 : growingBeans.size();
    }
}
