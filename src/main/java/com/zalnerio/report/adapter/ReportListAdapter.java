/*
 * Lists class reports. Each row shows the class title, a schedule line, the coach's review state,
 * the coach's avatar and name, and a button to rate the coach. Tapping a row or the rating button
 * opens another screen through an ARouter path and passes the ReportInfoBean as a serializable
 * extra. setData replaces the content and redraws all rows, while addData appends a page and
 * notifies only the inserted range.
 */
package com.zalnerio.report.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.report.R;
import com.zalnerio.report.databinding.ReportItemLayoutBinding;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {

    /**
     * Created by the first setData or addData call; until then getItemCount reports zero rows.
     */
    private ArrayList<ReportInfoBean> reportList;


    @NonNull
    @Override
    public ReportListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportListAdapter.ViewHolder holder, int position) {
        // Positions outside the list are skipped, which leaves the holder showing whatever it was
        // last bound to.
        if (reportList != null && position >= 0 && position < reportList.size()) {
            holder.setData(reportList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return reportList == null ? 0 : reportList.size();
    }

    public void setData(ArrayList<ReportInfoBean> klassList) {
        // A null argument leaves the current rows as they are instead of clearing them.
        if (klassList == null) {
            return;
        }
        if (this.reportList == null) {
            this.reportList = new ArrayList<>();
        }
        //refresh current list
        reportList.clear();
        // Rows are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        reportList.addAll(klassList);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<ReportInfoBean> klassList) {
        if (klassList == null) {
            return;
        }
        if (this.reportList == null) {
            this.reportList = new ArrayList<>();
        }
        //load more
        int count = reportList.size();
        reportList.addAll(count, klassList);
        notifyItemRangeInserted(count, klassList.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ReportItemLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void setData(ReportInfoBean reportBean) {
            if (reportBean != null) {
                binding.klassName.setText(reportBean.getTitle());
                // Start date, week and block period are joined with single spaces, and a null part
                // appears as the text "null".
                String schedule = reportBean.getStartDate() + " " + reportBean.getWeek() + " " + reportBean.getBlockPeriod();
                binding.itemScheduleDate.setText(schedule);

                // The coach's report flag sets both the state text and whether this same view is
                // enabled.
                binding.reportState.setEnabled(reportBean.isCoachIsReport());
                binding.reportState.setText(reportBean.isCoachIsReport() ? "已点评" : "等待点评");
                itemView.setClickable(true);
                // A new listener is set on each bind and replaces the one left by the previous
                // item in a recycled row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail route; the homework-comment flag it passes is the same
                        // new-feedback flag that shows the marker on this row.
                        ARouter.getInstance().build("/reportnew/detail")
                                .withSerializable("EXTRA_REPORT_BEAN", reportBean)
                                .withBoolean("EXTRA_LOCATION_HOMEWORK_COMMENT", reportBean.isHasNewSpreadBack())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation();
                    }
                });
                // Only a null avatar falls back to the drawable; an empty string is still passed
                // to the loader.
                String coachPortrait = reportBean.getCoachAvatar();
                if (coachPortrait != null) {
                    KplImageLoader.getInstance().load(coachPortrait).placeholder(R.drawable.kpl_avatar_girl).into(binding.itemCoachAvatar);
                } else {
                    KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl).placeholder(R.drawable.kpl_avatar_girl).into(binding.itemCoachAvatar);
                }
                binding.itemCoachName.setText(reportBean.getCoachName());
                // Once the student has rated the coach, the button reads "已评价老师" and is neither
                // clickable nor enabled.
                boolean comment = reportBean.isStudentIsReport();
                binding.itemCoachReport.setText(comment ? "已评价老师" : "评价老师");
                binding.itemCoachReport.setClickable(!comment);
                binding.itemCoachReport.setEnabled(!comment);
                binding.itemCoachReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/reportnew/commit")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("EXTRA_REPORT_FROM", "点评表列表")
                                .withBoolean("EXTRA_REPORT_IS_COACH_COMMEND", reportBean.isCoachIsReport())
                                .withSerializable("EXTRA_REPORT_BEAN", reportBean)
                                .navigation();
                        // After navigation is requested, a tracking event records this screen and
                        // whether the coach had already reviewed.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("current_position", "点评表列表");
                        params.put("is_teacher_commended", reportBean.isCoachIsReport());
                        TrackUtil.trackEvent("click_evaluateTeacher", params, false);
                    }
                });
                // The marker shows only when the report has new feedback, the same flag that is
                // passed to the detail screen.
                binding.readCommentIv.setVisibility(reportBean.isHasNewSpreadBack() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
