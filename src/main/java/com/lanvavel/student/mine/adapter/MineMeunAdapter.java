/*
 * Lists menu entries of ConfigGlobalBean.EntranceVOListBean in a RecyclerView. setData swaps in a
 * new list and redraws all rows. Each row shows the entry's name, its icon or a fallback drawable,
 * and its reminder text when present. Tapping a row opens InteractionClassActivity with the
 * entry's url and name, using the Context given to the constructor.
 */
package com.lanvavel.student.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.databinding.MineMeunItemLayoutBinding;
import com.lanvavel.student.menu.InteractionClassActivity;
import com.lanvavel.student.menu.bean.ConfigGlobalBean;

import java.util.ArrayList;

public class MineMeunAdapter extends RecyclerView.Adapter<MineMeunAdapter.ViewHolder> {

    /**
     * Assigned here and again in the constructor, so it is non-null from construction on.
     */
    private ArrayList<ConfigGlobalBean.EntranceVOListBean> entranceVOListBeans = new ArrayList<>();
    private Context mContext;

    public MineMeunAdapter(Context context) {
        mContext = context;
        entranceVOListBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mine_meun_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position outside the list leaves the row showing whatever it held before.
        if (entranceVOListBeans != null && position >= 0 && position < entranceVOListBeans.size()) {
            holder.setData(entranceVOListBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return entranceVOListBeans.size();
    }


    /**
     * A null argument is ignored and keeps the current entries, while an empty list clears them.
     * The references are copied into this adapter's own list, so later adds or removes on the
     * caller's list show only after another setData.
     */
    public void setData(ArrayList<ConfigGlobalBean.EntranceVOListBean> entranceVOListBeanList) {
        if (entranceVOListBeanList == null) return;

        if (entranceVOListBeans == null) {
            entranceVOListBeans = new ArrayList<>();
        }

        entranceVOListBeans.clear();
        entranceVOListBeans.addAll(entranceVOListBeanList);
        notifyDataSetChanged();
    }


    /**
     * Inner rather than static so the click listener can reach mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final MineMeunItemLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind works only if mine_meun_item_layout is a data-binding layout.
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Runs on every bind of a recycled row, so both branches set the icon and reminder view;
         * otherwise a row could keep the previous entry's icon or reminder.
         */
        public void setData(final ConfigGlobalBean.EntranceVOListBean entranceVOListBean) {

            binding.tvTitle.setText(entranceVOListBean.getName());
            // A null or empty icon URL loads the bundled drawable instead.
            if (!TextUtils.isEmpty(entranceVOListBean.getIcon())) {
                KplImageLoader.getInstance().load(entranceVOListBean.getIcon()).placeholder(R.drawable.mine_buy_klass).into(binding.ivIcon);
            } else {
                KplImageLoader.getInstance().load(R.drawable.mine_buy_klass).placeholder(R.drawable.mine_buy_klass).into(binding.ivIcon);
            }

            if (!TextUtils.isEmpty(entranceVOListBean.getReminder())) {
                binding.tvDes.setText(entranceVOListBean.getReminder());
                binding.tvDes.setVisibility(View.VISIBLE);
            } else {
                binding.tvDes.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so it captures the entry now bound, not an
            // earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @ViewOnClickAppClick.ViewOnClickTrace
                @Override
                public void onClick(View v) {
                    InteractionClassActivity.start(mContext, entranceVOListBean.getUrl(), entranceVOListBean.getName(), false, true);

                }
            });
        }
    }
}
