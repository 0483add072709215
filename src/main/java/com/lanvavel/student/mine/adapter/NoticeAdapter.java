/*
 * RecyclerView adapter for a list of notices. It shows one placeholder row when the list is null
 * or empty and one row per notice otherwise. getItemCount and getItemViewType use the same
 * emptiness test, so an empty list yields a single item of the empty type. onCreateViewHolder
 * inflates a different layout for each type, and ViewHolder looks up only the text views that type
 * uses. addNotice and removeAllNotice change the constructor's list in place and redraw
 * everything, so both need that list to be non-null.
 */
package com.lanvavel.student.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.mine.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private static final int VIEW_TYPE_DATA = 1; // 正常数据
    private static final int VIEW_TYPE_EMPTY = 2; // 无数据

    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * The caller's own list is stored, not a copy, so changes the caller makes also show after the
     * next notify call.
     */
    private ArrayList<NoticeBean> noticeBeans;

    public NoticeAdapter(Context context, ArrayList<NoticeBean> noticeBeans) {
        this.context = context;
        this.noticeBeans = noticeBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends after the existing items and rebinds every row. For example, adding 3 notices to an
     * empty list takes the count from 1 (the placeholder) to 3.
     */
    public void addNotice(List<NoticeBean> noticeBeans) {
        this.noticeBeans.addAll(noticeBeans);
        notifyDataSetChanged();
    }

    /**
     * 清除通知
     */
    public void removeAllNotice() {
        // After clearing, getItemCount returns 1 and the placeholder row shows again.
        this.noticeBeans.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View convertView = layoutInflater.inflate(R.layout.item_empty, viewGroup, false);
            return new ViewHolder(convertView,viewType);
        } else {
            View convertView = layoutInflater.inflate(R.layout.item_schedule, viewGroup, false);
            return new ViewHolder(convertView,viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The view type depends only on whether the list is empty, so the position passed in does
        // not change the result. A data row shows the notice's title and content.
        if (getItemViewType(viewHolder.getAdapterPosition()) == VIEW_TYPE_EMPTY) {
            viewHolder.emptyTips.setText(R.string.notice_empty_tips);
        } else {
            // position indexes noticeBeans directly. That holds because, in data mode, the item
            // count equals the list size.
            viewHolder.mNoticeTitle.setText(noticeBeans.get(position).getTitle());
            viewHolder.mNoticeContent.setText(noticeBeans.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Size 0 or a null list gives 1 (the placeholder); size 4 gives 4 rows.
        return (noticeBeans == null || noticeBeans.size() == 0) ? 1 : noticeBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (noticeBeans == null || noticeBeans.size() == 0) ? VIEW_TYPE_EMPTY : VIEW_TYPE_DATA;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields for the other view type stay null, so binding must branch on the same type
         * test that chose the layout here.
         */
        private TextView emptyTips;
        private TextView mNoticeTitle;
        private TextView mNoticeContent;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == VIEW_TYPE_EMPTY) {
                emptyTips = itemView.findViewById(R.id.tv_empty_tips);
            } else {
                // The notice title goes into the date view of the schedule item layout, and the
                // content goes into its title view.
                mNoticeTitle = itemView.findViewById(R.id.item_schedule_date);
                mNoticeContent = itemView.findViewById(R.id.item_klass_title);
            }
        }
    }
}
