/*
 * Backs a RecyclerView list of scheduled classes. Each ScheduleBean becomes a row showing class
 * time, title, start state and coach, followed by one footer row; a null or empty list instead
 * gives a single hidden placeholder row. The setters replace the shared list or latest-class
 * fields and call notifyDataSetChanged, so getItemCount and getItemViewType re-read them on the
 * next layout. Rows are bound through ScheduleViewHolder, which keeps its bound coach and class so
 * its click handler can open a preparation route through ARouter or pass a Gson-serialized copy of
 * the row to a routed view service. A private helper turns practice-time entries into points for a
 * SuitLines chart.
 */
package com.zalnerio.schedule.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.schedule.R;
import com.zalnerio.schedule.model.ScheduleBean;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.view.widget.SuitLines;
import com.zalnerio.schedule.view.widget.Unit;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.widget.KplToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code leaves the returned holder null.
     */
    private static final int ITEM_TYPE_EMPTY = 1;
    private static final int ITEM_TYPE_SCHEDULE = 2;
    private static final int ITEM_TYPE_FOOTER = 3;
    /**
     * Row data, where adapter position i maps directly to index i and the footer sits at position
     * size(). setScheduleBeans replaces this reference rather than adding to it.
     */
    ArrayList<ScheduleBean> scheduleBeans = new ArrayList<>();
    /**
     * Practice history read only by setSuitLines, ordered so that its last entry is labeled as the
     * current day.
     */
    ArrayList<ScheduleCalendarBean.PracticeTimeBean> practiceTimeBeans = new ArrayList<>();
    private float practiceRating;
    /**
     * Compared by klass id in onBindViewHolder to decide which row shows the enter-room button.
     */
    private ScheduleBean latestKlass;
    private OnSubscribeClick onSubscribeClick;

    /**
     * Swaps the whole list and redraws every row. A null argument is handled by getItemCount and
     * getItemViewType, which then report the single empty row.
     */
    public void setScheduleBeans(ArrayList<ScheduleBean> scheduleBeans) {
        this.scheduleBeans = scheduleBeans;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the practice history and stores the rating, then redraws the list.
     */
    public void setPracticeTimeBeans(ArrayList<ScheduleCalendarBean.PracticeTimeBean> practiceTimeBeans, float rating) {
        this.practiceTimeBeans = practiceTimeBeans;
        this.practiceRating = rating;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (i == ITEM_TYPE_SCHEDULE) {
            View view = inflater.inflate(R.layout.schedule_item_klass_list, viewGroup, false);
            viewHolder = new ScheduleViewHolder(view);

        } else if (i == ITEM_TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.schedule_practice_chart, viewGroup, false);
            view.setVisibility(View.GONE);
            viewHolder = new EmptyViewHolder(view);

        } else if (i == ITEM_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.schedule_list_footer_view, viewGroup, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof EmptyViewHolder) {
            // the empty view is hidden and has nothing to bind
        } else if (holder instanceof ScheduleViewHolder) {
            ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
            ScheduleBean scheduleBean = scheduleBeans.get(i);
            if (scheduleBean != null) {
                ScheduleBean.CoachBean coachBean = scheduleBean.getCoachBean();
                ScheduleBean.KlassBean klassBean = scheduleBean.getKlassBean();
                viewHolder.setCoachInfo(coachBean);
                // The row gets the enter-room flag only when latestKlass, its klass bean and its
                // id are all non-null and that id equals this row's klass id.
                if (klassBean != null)
                    viewHolder.setKlassInfo(klassBean,
                            latestKlass != null && (latestKlass.getKlassBean() != null) && (latestKlass.getKlassBean().getId() != null)
                                    && latestKlass.getKlassBean().getId().equals(klassBean.getId()));

            }
        }
    }

    /**
     * Builds chart points from the tail of practiceTimeBeans and styles the chart; a null or empty
     * list leaves the chart untouched. For example, with 10 entries startIndex is 3, so indices 3
     * to 9 give seven points: the first six are labeled by getMonthDay(date) and index 9 gets a
     * fixed label.
     */
    private void setSuitLines(SuitLines suitLines) {

        ArrayList<ScheduleCalendarBean.PracticeTimeBean> practiceTimeBeans = this.practiceTimeBeans;
        if (practiceTimeBeans != null && practiceTimeBeans.size() > 0) {
            List<Unit> units = new ArrayList<>();
            int startIndex = 0;

            // show at most the last seven days
            if (this.practiceTimeBeans.size() > 7) {
                startIndex = this.practiceTimeBeans.size() - 7;
            }
            for (int i = startIndex; i < this.practiceTimeBeans.size(); i++) {
                ScheduleCalendarBean.PracticeTimeBean timeBean = this.practiceTimeBeans.get(i);
                // Every entry except the last is labeled with its date; the last one gets the
                // fixed string instead.
                if (i < this.practiceTimeBeans.size() - 1) {
                    units.add(new Unit(timeBean.getMinutes(), getMonthDay(timeBean.getDate())));
                } else {
                    units.add(new Unit(timeBean.getMinutes(), "今天"));
                }
            }
            suitLines.feed(units);
            suitLines.setLineForm(true);
            suitLines.setCoverLine(true);
            suitLines.setCoverLine(1.0F);
            suitLines.setCoverLineColor(Color.parseColor("#FF8E74"));
            suitLines.setLineStyle(0);
            suitLines.setShowYGrid(true);
            suitLines.setCountOfY(4);
            suitLines.setDefaultOneLineColor(Color.parseColor("#FEF2EF"));
        }



    }

    /**
     * Turns a dash-separated date into month.day. With parts year, "03" and "07" the result is
     * "3.07", because only the month loses its leading zero. Null or empty input yields an empty
     * string, and so does input with fewer than three parts, whose ArrayIndexOutOfBoundsException
     * is caught below.
     */
    private String getMonthDay(String date) {
        try {
            if (TextUtils.isEmpty(date)) return "";
            String[] strings = date.split("-");
            String year = strings[0];
            String month = strings[1];
            String day = strings[2];

            // replace removes every '0' in the month, but it runs only when the month starts with
            // 0, so "10" and "12" are left as they are.
            if (month.startsWith("0")) month = month.replace("0", "");
            return new StringBuilder(month).append(".").append(day).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * There is always one extra row. With 5 beans the count is 6: positions 0 to 4 are classes and
     * position 5 is the footer. With no beans the count is 1, the hidden empty row.
     */
    @Override
    public int getItemCount() {
        if (scheduleBeans == null || scheduleBeans.size() == 0) return 1;
        return 1 + scheduleBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount, so an empty or null list makes position 0 the empty type.
        if (scheduleBeans == null || scheduleBeans.size() == 0) return ITEM_TYPE_EMPTY;

        if (position < scheduleBeans.size()) {
            return ITEM_TYPE_SCHEDULE;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }


    }

    /**
     * Holds one class row's views and listens for taps on the prepare and enter-room buttons. The
     * coach and klass fields are set during binding and read by onClick, so a click acts on
     * whatever data this holder was last bound to.
     */
    static class ScheduleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView scheduleTime;
        final TextView startTime;
        final TextView scheduleTitle;
        final TextView schedulePrepare;
        final TextView scheduleEnterRoom;
        final CircleImageView coachAvatar;
        final TextView coachName;
        private ScheduleBean.CoachBean coachBean;
        private ScheduleBean.KlassBean klassBean;


        ScheduleViewHolder(View itemView) {
            super(itemView);

            scheduleTime = itemView.findViewById(R.id.item_schedule_time);
            startTime = itemView.findViewById(R.id.item_start_time);
            scheduleTitle = itemView.findViewById(R.id.item_schedule_title);

            schedulePrepare = itemView.findViewById(R.id.item_schedule_prepare);
            scheduleEnterRoom = itemView.findViewById(R.id.item_schedule_room);

            coachAvatar = itemView.findViewById(R.id.coach_avatar);
            coachName = itemView.findViewById(R.id.coach_name);

            schedulePrepare.setOnClickListener(this);
            scheduleEnterRoom.setOnClickListener(this);


        }

        /**
         * Sets both name and avatar even for a null coach, so a recycled holder never keeps the
         * previous row's coach. A null or empty avatar URL falls back to the default drawable,
         * which also serves as the error image for a failed load.
         */
        void setCoachInfo(ScheduleBean.CoachBean coachBean) {
            this.coachBean = coachBean;
            if (coachBean != null) {
                String userName = coachBean.getName();
                String userAvatar = coachBean.getAvatar();
                coachName.setText(userName == null ? "" : userName);
                if (!TextUtils.isEmpty(userAvatar)) {
                    KplImageLoader.getInstance().load(userAvatar)
                            .circleCrop(true)
                            .error(R.drawable.kpl_avatar_girl)
                            .into(coachAvatar);
                } else {
                    KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl)
                            .circleCrop(true)
                            .into(coachAvatar);
                }
            } else {
                coachName.setText("");
                KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl)
                        .circleCrop(true)
                        .into(coachAvatar);
            }

        }

        /**
         * Writes time, title, start badge, enter-room visibility and prepare-button style, and
         * each branch sets every view it touches so recycled rows are fully reset. klassBean must
         * be non-null, because its getters are called without a check.
         */
        public void setKlassInfo(ScheduleBean.KlassBean klassBean, Boolean isSubmit) {
            this.klassBean = klassBean;

            String timeStamp = klassBean.getBlockPeriod();
            String toToDay = klassBean.getToToday();
            String title = klassBean.getTitle();
            boolean isPrepare = klassBean.isPrepare();

            scheduleTime.setText(TextUtils.isEmpty(timeStamp) ? "" : timeStamp);
            scheduleTitle.setText(TextUtils.isEmpty(title) ? "" : title);

            // The start badge is shown only when toToday equals the literal compared here; any
            // other value, or null, hides it.
            if (toToDay != null && toToDay.equals("已开始")) {
                startTime.setVisibility(View.VISIBLE);
                startTime.setText("已开课");
            } else {
                startTime.setVisibility(View.GONE);
            }


            // the enter-room button is only shown for the latest class
            scheduleEnterRoom.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
            // Prepared and unprepared states change text, background and text color together, so
            // all three must be kept in step.
            if (isPrepare) {
                schedulePrepare.setText("课前已准备");
                schedulePrepare.setBackgroundResource(R.drawable.schedule_round_stroke_f8542e);
                schedulePrepare.setTextColor(schedulePrepare.getResources().getColor(R.color.schedule_f8542e));
            } else {
                schedulePrepare.setTextColor(schedulePrepare.getResources().getColor(R.color.white));
                schedulePrepare.setBackgroundResource(R.drawable.schedule_round_f8542e);
                schedulePrepare.setText("课前准备");
            }

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_schedule_prepare) {
                // When getIsMulti() returns 1 only a toast is posted. Otherwise the prepare route
                // opens with the klass id and type and FLAG_ACTIVITY_CLEAR_TOP, and a tracking
                // event follows.
                if (klassBean.getIsMulti() == 1) {
                    KplToast.INSTANCE.postInfo("多人教室暂不支持进行课前准备，老师会帮你上传乐谱的～");

                } else {
                    ARouter.getInstance().build("/app/prepare_activity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("EXTRA_KLASS_ID", klassBean.getId())
                            .withInt("EXTRA_KLASS_TYPE", klassBean.getType())
                            .navigation();
                    //埋点
                    HashMap<String,Object> map = new HashMap<>();
                    // Event properties: teachername is null when no coach was bound, and is_start
                    // repeats the toToday check used for the start badge.
                    map.put("courseID",klassBean.getId());
                    map.put("courseTitle" ,klassBean.getTitle());
                    map.put("course_type",klassBean.getCourseType());
                    map.put("teachername",coachBean == null ? null : coachBean.getName());
                    map.put("week",klassBean.getWeek());
                    map.put("date",klassBean.getStartDate());
                    map.put("time",klassBean.getBlockPeriod());
                    map.put("is_pay",klassBean.isPay());
                    map.put("is_start", TextUtils.equals(klassBean.getToToday(),"已开始"));
                    TrackUtil.trackEvent("clickPrepare_Student", map, false);
                }

            } else if (v.getId() == R.id.item_schedule_room) {
                // Resolves the service registered for this route and casts it, so the route must
                // resolve to a BaseRouterViewService.
                BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance()
                        .build("/app/klass_router_view").navigation();

                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // Rebuilds a ScheduleBean from the bound coach and klass, so the service receives
                // this row as JSON under schedule_bean, with event code 1.
                ScheduleBean bean = new ScheduleBean();
                bean.setCoachBean(coachBean);
                bean.setKlassBean(klassBean);
                String information = gson.toJson(bean);
                bundle.putInt("event", 1);
                bundle.putString("schedule_bean", information);
                service.postEvent(scheduleEnterRoom, bundle);
            }

        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Redraws every row, because each row's enter-room visibility depends on this value.
     */
    public void setLatestKlass(ScheduleBean latestKlass) {
        this.latestKlass = latestKlass;
        notifyDataSetChanged();
    }

    public ScheduleBean getLatestKlass() {
        return latestKlass;
    }

    public void setOnSubscribeClick(OnSubscribeClick onSubscribeClick) {
        this.onSubscribeClick = onSubscribeClick;
    }

    /**
     * Argument-less callback held by setOnSubscribeClick.
     */
    public interface OnSubscribeClick {
        void onClick();
    }
}
