/*
 * Feeds a RecyclerView with schedule entries in three row kinds: a placeholder when the list is
 * null or empty, a highlighted row for position 0, and plain rows for every later position.
 * getItemCount and getItemViewType choose the kind from the list size and position,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the row
 * from the ScheduleBean at that index. Both bound kinds open the class-preparation screen from
 * their prepare button unless the class is multi-person, and the first row also forwards room taps
 * to an optional listener.
 */
package com.lanvavel.subscribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.common.UserCache;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.preparing.PrepareKlassActivity;
import com.lanvavel.student.menu.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页日程列表适配器
 */

@Deprecated
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Row kinds returned by getItemViewType; VIEW_TYPE_LATEST is only ever position 0 of a
     * non-empty list.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPE_LATEST = 3;


    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * The caller's own list, not a copy; it must be non-null before addSchedule or setSchedule
     * runs, since both call methods on it directly.
     */
    private ArrayList<ScheduleBean> scheduleBeans;
    /**
     * Optional; while it is null, taps on the first row's room button do nothing.
     */
    private OnClickEnterKlassRoomListener onClickEnterKlassRoomListener;

    public ScheduleAdapter(Context context, ArrayList<ScheduleBean> scheduleBeans) {
        this.context = context;
        this.scheduleBeans = scheduleBeans;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Appends after the current entries and redraws all rows, so whichever entry was first stays
     * the highlighted row.
     */
    public void addSchedule(List<ScheduleBean> scheduleBeans) {
        this.scheduleBeans.addAll(scheduleBeans);
        notifyDataSetChanged();
    }

    public void setSchedule(List<ScheduleBean> scheduleBeans) {
        // Clearing comes before copying, so passing the list returned by getSchedules would leave
        // the adapter empty.
        this.scheduleBeans.clear();
        this.scheduleBeans.addAll(scheduleBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changing it needs a notify call before the rows follow.
     */
    public List<ScheduleBean> getSchedules() {
        return scheduleBeans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_EMPTY) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_schedule_empty, parent, false);
            // The placeholder is as tall as the screen minus ScreenUtil.dip2px(470); for example,
            // if that call returns 1410 on a 1920-pixel-high screen, the row is 510 pixels tall.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    ScreenUtil.screenHeight - ScreenUtil.dip2px(470)));
            // Built with VIEW_TYPE_EMPTY, so the holder leaves every view field null; binding
            // never touches them for this kind.
            return new ScheduleViewHolder(itemView, viewType);
        }

        if (viewType == VIEW_TYPE_DATA) {
            View itemView = layoutInflater.inflate(R.layout.item_schedule, parent, false);
            return new ScheduleViewHolder(itemView, viewType);
        }
        // Reached only for VIEW_TYPE_LATEST, the single row at position 0.
        View itemView = layoutInflater.inflate(R.layout.item_schedule_latest_klass, parent, false);
        return new LatestKlassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position and kind are read back from the holder rather than from the position argument,
        // and the bean below is taken from the list at that index.
        int postion = holder.getAdapterPosition();
        int viewType = getItemViewType(postion);
        // The placeholder needs no data, so the list is not read here, which keeps an empty list
        // from being indexed.
        if (viewType == VIEW_TYPE_EMPTY) { //空页面的处理
        } else {
            final ScheduleBean scheduleBean = scheduleBeans.get(postion);
            if (viewType == VIEW_TYPE_DATA) {
                if (holder instanceof ScheduleViewHolder) {
                    ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
                    scheduleViewHolder.scheduleDate.setText(scheduleBean.getKlass()
                            .getStartDate()
                            + " " + scheduleBean.getKlass().getWeek() + " " + scheduleBean.getKlass()
                            .getBlockPeriod());
                    scheduleViewHolder.scheduleDownTime.setText(scheduleBean.getKlass().getToToday());
                    scheduleViewHolder.klassTitle.setText(scheduleBean.getKlass().getTitle());
                    scheduleViewHolder.coachName.setText(scheduleBean.getCoach().getName() + "老师");

                    // Only avatars longer than one character are loaded. Otherwise the default
                    // avatar is shown.
                    if (scheduleBean.getCoach().getAvatar() != null && scheduleBean.getCoach().getAvatar().length() > 1) {
                        String avatarUrl = scheduleBean.getCoach().getAvatar();
                        SuperShowUtil.loadImage(context, avatarUrl, com.zalnerio.order.R.drawable.kpl_avatar_girl, scheduleViewHolder
                                .coachAvatar);
                    } else {
                        SuperShowUtil.loadImage(context, null, com.zalnerio.order.R.drawable.kpl_avatar_girl, scheduleViewHolder
                                .coachAvatar);
                    }

                    // The label reads 课前准备 (prepare before class) while the class is unprepared
                    // and 已准备 (prepared) once it is.
                    scheduleViewHolder.schedulePrepare.setText(
                            !scheduleBean.getKlass().isPrepare() ? "课前准备" : "已准备");
                    if (scheduleBean.getKlass().isPrepare()) {
                        // INVISIBLE rather than GONE keeps the check mark's space, so the row
                        // layout does not shift between the two states.
                        scheduleViewHolder.ivPrepareYes.setVisibility(View.VISIBLE);
                    } else {
                        scheduleViewHolder.ivPrepareYes.setVisibility(View.INVISIBLE);
                    }
                    // Set again on every bind because holders are recycled; the listener captures
                    // this bind's bean, so a tap acts on the entry now shown.
                    scheduleViewHolder.schedulePrepare.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //多人教室不支持课前准备
                                    if (scheduleBean.getKlass().getIs_multi() == 1) {
                                        KplToast.INSTANCE.postInfo("多人教室暂不支持进行课前准备，老师会帮你上传乐谱的～");
                                    } else {
                                        // Any is_multi value other than 1 reaches here: the
                                        // preparation screen opens first, then a
                                        // clickPrepare_Student event is tracked with the class ID
                                        // under courseID.
                                        PrepareKlassActivity.start(context, scheduleBean.getKlass());
                                        HashMap trackMap = new HashMap<>();
                                        trackMap.put("courseID", scheduleBean.getKlass().getId());
                                        TrackUtil.trackEvent("clickPrepare_Student", trackMap, true);
                                    }

                                }
                            }
                    );

                }
            } else if (viewType == VIEW_TYPE_LATEST) {
                if (holder instanceof LatestKlassViewHolder) {
                    // Exact match against 已开始 (started), so getToToday must be non-null; any other
                    // text gets the not-started background and orange text, and the same text is
                    // then shown in startTime.
                    if (scheduleBean.getKlass().getToToday().equals("已开始")) {
                        ((LatestKlassViewHolder) holder).startTime.setBackgroundResource(R.drawable
                                .home_schedule_item_started);
                        ((LatestKlassViewHolder) holder).startTime.setTextColor(Color.parseColor("#40A0F7"));
                    } else {
                        ((LatestKlassViewHolder) holder).startTime.setBackgroundResource(R.drawable
                                .home_schedule_item_not_started);
                        ((LatestKlassViewHolder) holder).startTime.setTextColor(Color.parseColor("#FFA80B"));
                    }
                    ((LatestKlassViewHolder) holder).startTime.setText(scheduleBean.getKlass().getToToday());


                    ((LatestKlassViewHolder) holder).schedulePrepare.setText(!scheduleBean.getKlass().isPrepare() ?
                            "课前准备" : "已准备");
                    ((LatestKlassViewHolder) holder).scheduleTitle.setText(scheduleBean.getKlass().getTitle());
                    ((LatestKlassViewHolder) holder).scheduleTime.setText(String.format(UserCache.getContext
                            ().getResources().getString(R.string.format_klass_date), SuperShowUtil.getKlassDate
                            (scheduleBean.getKlass()
                                    .getStartDate()), scheduleBean
                            .getKlass().getWeek(), scheduleBean.getKlass().getBlockPeriod()));
                    ((LatestKlassViewHolder) holder).coachName.setText(scheduleBean.getCoach().getName() + "老师");
                    // Unlike the plain rows, any non-empty avatar string is loaded here, even a
                    // single character; null or empty falls back to the boy default drawable, and
                    // both paths crop to a circle.
                    String avataUrl = scheduleBean.getCoach().getAvatar();
                    if (!TextUtils.isEmpty(avataUrl)) {
                        KplImageLoader.getInstance()
                                .load(avataUrl)
                                .circleCrop(true)
                                .into(((LatestKlassViewHolder) holder).coachAvatar);
                    } else {
                        KplImageLoader.getInstance()
                                .load(com.zalnerio.order.R.drawable.kpl_avatar_boy)
                                .circleCrop(true)
                                .into(((LatestKlassViewHolder) holder).coachAvatar);
                    }


                    ((LatestKlassViewHolder) holder).schedulePrepare.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //多人教室不支持课前准备
                                    if (scheduleBean.getKlass().getIs_multi() == 1) {
                                        KplToast.INSTANCE.postInfo("多人教室暂不支持进行课前准备，老师会帮你上传乐谱的～");
                                    } else {
                                        // Same rule as the plain rows: is_multi equal to 1 only
                                        // shows the toast, anything else opens preparation and
                                        // tracks the tap.
                                        PrepareKlassActivity.start(context, scheduleBean.getKlass());
                                        HashMap trackMap = new HashMap<>();
                                        trackMap.put("courseID", scheduleBean.getKlass().getId());
                                        TrackUtil.trackEvent("clickPrepare_Student", trackMap, true);
                                    }

                                }
                            }
                    );
                    ((LatestKlassViewHolder) holder).scheduleRoom.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes on the bean captured at bind time, so the listener
                                    // receives the entry this row shows.
                                    if (onClickEnterKlassRoomListener != null) {
                                        onClickEnterKlassRoomListener.onClick(scheduleBean);
                                    }
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so the placeholder can appear; otherwise one
        // row per entry.
        return scheduleBeans == null || scheduleBeans.size() == 0 ? 1 : scheduleBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three entries, position 0 is VIEW_TYPE_LATEST and positions 1 and 2 are
        // VIEW_TYPE_DATA; with none, the single position 0 is VIEW_TYPE_EMPTY.
        return scheduleBeans == null || scheduleBeans.size() == 0 ? VIEW_TYPE_EMPTY : position > 0 ? VIEW_TYPE_DATA :
                VIEW_TYPE_LATEST;
    }


    /**
     * Holder for both placeholder and plain rows; the type passed in decides whether views are
     * looked up.
     */
    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private TextView scheduleDate;
        private TextView scheduleDownTime;
        private CircleImageView coachAvatar;
        private TextView klassTitle;
        private TextView schedulePrepare;
        private TextView coachName;
        private ImageView ivPrepareYes;

        ScheduleViewHolder(View itemView, int type) {
            super(itemView);
            // The placeholder layout is not searched, so for VIEW_TYPE_EMPTY every field stays
            // null.
            if (type != VIEW_TYPE_EMPTY) {
                scheduleDate = (TextView) itemView.findViewById(R.id.item_schedule_date);
                scheduleDownTime = (TextView) itemView.findViewById(R.id.item_schedule_down_time);
                coachAvatar = (CircleImageView) itemView.findViewById(R.id.item_coach_avatar);
                klassTitle = (TextView) itemView.findViewById(R.id.item_klass_title);
                schedulePrepare = (TextView) itemView.findViewById(R.id.item_schedule_prepare);
                coachName = (TextView) itemView.findViewById(R.id.item_coach_name);
                ivPrepareYes = (ImageView) itemView.findViewById(R.id.iv_prepare_yes);
            }
        }
    }

    /**
     * Holder for the first row; its fields are filled by ButterKnife.bind through the
     * ScheduleAdapter$LatestKlassViewHolder_ViewBinding class, so they must stay non-private for
     * that class to assign them.
     */
    static class LatestKlassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_schedule_title)
        TextView scheduleTitle;
        @BindView(R.id.item_start_time)
        TextView startTime;
        @BindView(R.id.item_schedule_time)
        TextView scheduleTime;
        @BindView(R.id.item_schedule_prepare)
        TextView schedulePrepare;
        @BindView(R.id.item_schedule_room)
        TextView scheduleRoom;
        @BindView(R.id.coach_avatar)
        ImageView coachAvatar;
        @BindView(R.id.coach_name)
        TextView coachName;

        LatestKlassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops room taps from being forwarded.
     */
    public void setOnClickEnterKlassRoomListener(OnClickEnterKlassRoomListener onClickEnterKlassRoomListener) {
        this.onClickEnterKlassRoomListener = onClickEnterKlassRoomListener;
    }

    /**
     * Receives the bean of the first row when its room button is tapped.
     */
    public interface OnClickEnterKlassRoomListener {
        void onClick(ScheduleBean scheduleBean);
    }
}
