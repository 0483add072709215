/*
 * Shows course report entries. Each row shows the class date line, the class title, the coach name
 * with a suffix, the coach avatar, and a detail button whose look and behaviour depend on whether
 * the class has a report. When it has one, tapping the button opens ReportDetailActivity for the
 * class id and sends a viewComment event. The adapter edits the list passed to its constructor in
 * place: addReports appends, setReports replaces the contents, and getReports returns that same
 * list.
 */
package com.lanvavel.student.menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.menu.bean.ReportBean;
import com.lanvavel.student.report.ReportDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程报告
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    /**
     * These view types are handed to ViewHolder, but getItemViewType below returns only
     * VIEW_TYPE_DATA.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    private final LayoutInflater layoutInflater;
    private final Context context;
    private ArrayList<ReportBean> reportBeans;

    public ReportAdapter(Context context, ArrayList<ReportBean> reportBeans) {
        this.context = context;
        this.reportBeans = reportBeans;

        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the shared list and rebinds every row.
     */
    public void addReports(List<ReportBean> reportBeans) {
        this.reportBeans.addAll(reportBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list before copying in, so passing the list from getReports() empties it
     * and leaves no rows.
     */
    public void setReports(List<ReportBean> reportBeans) {
        this.reportBeans.clear();
        this.reportBeans.addAll(reportBeans);
        notifyDataSetChanged();
    }

    public List<ReportBean> getReports() {
        return reportBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_report, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int modelPosition = holder.getAdapterPosition();
        // Every position yields VIEW_TYPE_DATA, so the report branch below runs for each row.
        int itemViewType = getItemViewType(modelPosition);
        if (itemViewType == VIEW_TYPE_EMPTY) {
        } else {
            final ReportBean reportBean = reportBeans.get(modelPosition);

            // Requires non-null getKlass() and getCoach(). The three schedule parts are joined
            // with single spaces, so parts A, B and C give "A B C".
            holder.scheduleDate.setText(reportBean.getKlass().getStartDate() + " " + reportBean.getKlass().getWeek() + " " + reportBean.getKlass().getBlockPeriod());
            holder.klassTitle.setText(reportBean.getKlass().getTitle());
            holder.coachName.setText(reportBean.getCoach().getName() + "老师");
            // The avatar is loaded only when the address is longer than one character. Otherwise
            // no load is made and the image view shows the default avatar.
            if (reportBean.getCoach().getAvatar() != null && reportBean.getCoach().getAvatar().length() > 1) {
                String avatar = reportBean.getCoach().getAvatar();
                SuperShowUtil.loadImage(context, avatar, R.drawable.kpl_avatar_girl, holder.coachAvatar);
            } else {
                holder.coachAvatar.setImageResource(R.drawable.kpl_avatar_girl);
            }

            // Each branch resets clickability, text colour, text and background, since a reused
            // row may have shown the other state. Only the reported state installs a listener.
            if (reportBean.getKlass().isKlass_is_report()) {
                holder.titleIcon.setImageResource(R.drawable.kpl_report_light);
                holder.detail.setClickable(true);
                holder.detail.setTextColor(Color.parseColor("#FFFFFF"));
                holder.detail.setText("查看老师点评");
                holder.detail.setBackgroundResource(R.drawable.kpl_orange_btn_bg);
                holder.detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @ViewOnClickAppClick.ViewOnClickAppJudge
                    public void onClick(View view) {
                        ReportDetailActivity.start(context, reportBean.getKlass().getId());
                        // Fields not known here are sent as empty strings. The class id, title and
                        // coach name come from the bean captured at bind time.
                        HashMap<String, Object> trackMap = new HashMap<>();
                        trackMap.put("voice_duration", "");
                        trackMap.put("courseID", reportBean.getKlass().getId());
                        trackMap.put("courseTitle", reportBean.getKlass().getTitle());
                        trackMap.put("teacherID", "");
                        trackMap.put("teachername", reportBean.getCoach().name);
                        trackMap.put("is_pay", "");
                        trackMap.put("course_type", "");
                        TrackUtil.trackEvent("viewComment", trackMap, true);
                    }
                });
            } else {
                holder.titleIcon.setImageResource(R.drawable.kpl_report_dark);
                holder.detail.setClickable(false);
                holder.detail.setTextColor(Color.parseColor("#C7C7C7"));
                holder.detail.setText("等待老师点评");
                holder.detail.setBackgroundResource(R.drawable.kpl_gray_btn_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is no cap: every report in the list gets a row.
        return reportBeans.size();
    }

    /**
     * Returns VIEW_TYPE_DATA for every position, so onCreateViewHolder always passes that type to
     * ViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DATA;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView titleIcon;
        private TextView scheduleDate;
        private CircleImageView coachAvatar;
        private TextView klassTitle;
        private TextView coachName;
        private TextView detail;

        ViewHolder(View itemView, int viewType) {
            super(itemView);

            // The views are looked up only for types other than VIEW_TYPE_EMPTY, which covers
            // every holder since only VIEW_TYPE_DATA is produced.
            if (viewType != VIEW_TYPE_EMPTY) {
                titleIcon = (ImageView) itemView.findViewById(R.id.item_klass_icon);
                scheduleDate = (TextView) itemView.findViewById(R.id.item_schedule_date);
                coachAvatar = (CircleImageView) itemView.findViewById(R.id.item_coach_avatar);
                klassTitle = (TextView) itemView.findViewById(R.id.item_klass_title);
                coachName = (TextView) itemView.findViewById(R.id.item_coach_name);
                detail = (TextView) itemView.findViewById(R.id.item_report_detail);
            }
        }
    }
}
