/*
 * Shows a card for the latest scheduled class inside a container supplied by the router, hidden
 * until KlassUseCase's latestScheduleBean has a value. Each value passed to initLatestKlass
 * toggles the card's visibility, reports a "visibility" Bundle to the observer, caches the class
 * title and time in UserCache, and wires the prepare and enter-room buttons to that class. The
 * instance listens on EventBus only while the holder is attached to a window. A finished-class
 * event re-requests the latest class and resets three Prefs keys, and a reset-room event re-enters
 * the stored class after two seconds.
 */
package com.lanvavel.student.menu.router;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.HomeScheduleLatestLayoutBinding;
import com.lanvavel.student.klass.event.FinishKlassMessage;
import com.lanvavel.student.klass.event.ResetRoomMessage;
import com.lanvavel.student.klass.preparing.PrepareKlassActivity;
import com.lanvavel.student.menu.bean.ScheduleBean;
import com.lanvavel.student.menu.model.KlassUseCase;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/kclass/latest_get")
public class LatestKclassRouterView extends KclassRouterView {
    HomeScheduleLatestLayoutBinding binding;
    KlassUseCase klassUseCase;
    /**
     * Last non-null bean rendered; it is read later by the delayed reset-room re-entry, so it must
     * outlive null updates.
     */
    ScheduleBean latestKclass;

    @Override
    public void loadingView(@NotNull ViewGroup holder, @Nullable LifecycleOwner lifecycleOwner) {
        // Passing true attaches the inflated layout directly to holder.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(holder.getContext()), R.layout.home_schedule_latest_layout, holder, true);
        setContentView(holder);
        // Stays hidden until initLatestKlass receives a non-null bean.
        holder.setVisibility(View.GONE);
        klassUseCase = obtainUseCase(KlassUseCase.class);
        klassUseCase.latestScheduleBean.observe(lifecycleOwner, this::initLatestKlass);
        // The current value is rendered at once; when it is null a forced refresh is requested,
        // and its result reaches the card through the observer registered above.
        latestKclass = klassUseCase.latestScheduleBean.getValue();
        initLatestKlass(latestKclass);
        if (latestKclass == null) klassUseCase.forceLatestKlass();
        // Registration is guarded by isRegistered so repeated attach callbacks do not register
        // twice; detaching always unregisters.
        holder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(LatestKclassRouterView.this)) {
                    EventBus.getDefault().register(LatestKclassRouterView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(LatestKclassRouterView.this);
            }
        });
    }

    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle data) {
        super.postEvent(view, data);
        // Every routed event, after the base handling, forces a reload whose result arrives
        // through the latestScheduleBean observer.
        klassUseCase.forceLatestKlass();
    }

    private void initLatestKlass(ScheduleBean scheduleBean) {
        Bundle bundle = new Bundle();
        // A null bean hides the card, reports visibility false and returns early, leaving the
        // previous texts, click listeners and latestKclass in place, so a later reset-room event
        // can still re-enter the previous class.
        if (scheduleBean == null) {
            getContentView().setVisibility(View.GONE);
            bundle.putBoolean("visibility", false);
            if (getObserver() != null) getObserver().onDataChange(bundle);
            return;
        } else {
            bundle.putBoolean("visibility", true);
            getContentView().setVisibility(View.VISIBLE);
            if (getObserver() != null) getObserver().onDataChange(bundle);
        }
        latestKclass = scheduleBean;
        // When toToday equals the started literal the badge shows a fixed started label with the
        // started drawable; any other value is shown verbatim with the not-started drawable and
        // colour.
        if (scheduleBean.getKlass().getToToday().equals("已开始")) {
            binding.itemStartTime.setText("已开课");
            binding.itemStartTime.setBackgroundResource(R.drawable.home_schedule_item_started);
            binding.itemStartTime.setTextColor(Color.parseColor("#40A0F7"));
        } else {
            binding.itemStartTime.setText(scheduleBean.getKlass().getToToday());
            binding.itemStartTime.setBackgroundResource(R.drawable.home_schedule_item_not_started);
            binding.itemStartTime.setTextColor(Color.parseColor("#FFA80B"));
        }

        if (binding.itemStartTime.getResources().getBoolean(R.bool.is_tablet)) {
            binding.itemSchedulePrepare.setText(scheduleBean.getKlass().isPrepare() ? "已准备" : "课前准备");
        } else {
            binding.itemSchedulePrepare.setText(scheduleBean.getKlass().isPrepare() ? "已准备" : "课前准备");
        }

        binding.itemScheduleTitle.setSelected(true);
        binding.itemScheduleTitle.setText(scheduleBean.getKlass().getTitle());
        UserCache.setLatestRoomKlassTitle(scheduleBean.getKlass().getTitle());
        // Joins the date and the block period with a single space, e.g. "D" and "P" give "D P".
        String startTime = scheduleBean.getKlass().getStartDate() + " " + scheduleBean.getKlass().getBlockPeriod();
        UserCache.setLatestRoomKlassTime(startTime);
        // The format string receives date, week and block period, in that order.
        binding.itemScheduleTime.setText(String.format(UserCache.getContext().getResources().getString(R.string.format_klass_date), scheduleBean.getKlass().getStartDate(), scheduleBean.getKlass().getWeek(), scheduleBean.getKlass().getBlockPeriod()));

        // Listeners are replaced on every update and capture this call's scheduleBean, so a click
        // always acts on the most recently rendered class.
        binding.itemSchedulePrepare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-person classes (is_multi equal to 1) only get a toast; all others log a
                // tracking event and then open PrepareKlassActivity for the class.
                if (scheduleBean.getKlass().getIs_multi() == 1) {
                    KplToast.INSTANCE.postInfo("多人教室暂不支持进行课前准备，老师会帮你上传乐谱的～");
                } else {

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("courseID", scheduleBean.getKlass().getId());
                    params.put("courseTitle", scheduleBean.getKlass().getTitle());
                    params.put("course_type", scheduleBean.getKlass().getCourseType());
                    params.put("teachername", scheduleBean.getCoach().getName());
                    params.put("week", scheduleBean.getKlass().getWeek());
                    params.put("date", scheduleBean.getKlass().getStartDate());
                    params.put("time", scheduleBean.getKlass().getBlockPeriod());
                    params.put("is_pay", scheduleBean.getKlass().isPay());
                    // Uses the same started test as the badge, but through TextUtils.equals, which
                    // also accepts a null toToday.
                    params.put("is_start", TextUtils.equals(scheduleBean.getKlass().getToToday(), "已开始"));
                    TrackUtil.trackEvent("clickPrepare_Student", params, false);

                    PrepareKlassActivity.start(v.getContext(), scheduleBean.getKlass());
                }
            }
        });
        binding.itemScheduleRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterKlassRoom(scheduleBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishKlassMessage message) {
        // Fetches the use case again rather than using the field, then requests the latest class
        // and clears the three room-related Prefs values.
        KlassUseCase klassUseCase = obtainUseCase(KlassUseCase.class);
        klassUseCase.forceLatestKlass();
        Prefs.putBoolean("IS_FORBID", false);
        Prefs.putBoolean("IS_LOCAL_CAMERA_OPEN", false);
        Prefs.putString("PUSH_URL", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetRoomMessage message) {
        KplToast.INSTANCE.postInfo("为了修复已知问题，正在重新进入教室");
        // After 2000 ms on the content view, the runnable reads latestKclass at run time, so it
        // enters whichever class was last rendered, or does nothing if none ever was.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (latestKclass != null) {
                    enterKlassRoom(latestKclass);
                }
            }
        }, 2000);
    }
}
