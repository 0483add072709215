/*
 * Shows a collapsible header with the student's avatar and name, fed by KlassUseCase's
 * latestStudentBean. loadingView inflates the layout, observes that data, ties EventBus
 * registration to the container's attach state and opens EditInfoActivity when the header is
 * tapped. postEvent reads a scroll distance from "move_y" and shrinks the header's height and
 * scale to match. A RefreshMineMessage forces the student info to be requested again, and the new
 * value reaches the view through the same observer.
 */
package com.lanvavel.student.menu.router;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.UserInfoRouterBinding;
import com.lanvavel.student.menu.bean.StudentBean;
import com.lanvavel.student.menu.event.RefreshMineMessage;
import com.lanvavel.student.menu.model.KlassUseCase;
import com.lanvavel.student.mine.EditInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/user/get_info")
public class UserInfoRouterView extends KclassRouterView {
    UserInfoRouterBinding binding;

    @Override
    public void loadingView(@NotNull ViewGroup holder, LifecycleOwner lifecycleOwner) {
        super.loadingView(holder, lifecycleOwner);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(holder.getContext()), R.layout.user_info_router, holder, true);
        setContentView(holder);
        KlassUseCase klassUseCase = obtainUseCase(KlassUseCase.class);
        // The container is made visible on each emitted bean before the name and avatar are
        // filled.
        klassUseCase.latestStudentBean.observe(lifecycleOwner, studentBean -> {
            getContentView().setVisibility(View.VISIBLE);
            setUserInfo(studentBean);
        });
        // Both directions check isRegistered, so repeated attach or detach callbacks never
        // register or unregister twice.
        getContentView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(UserInfoRouterView.this)) {
                    EventBus.getDefault().register(UserInfoRouterView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(UserInfoRouterView.this)) {
                    EventBus.getDefault().unregister(UserInfoRouterView.this);
                }
            }
        });

        binding.userHeaderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.start(v.getContext());
            }
        });
    }

    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle data) {
        super.postEvent(view, data);
        // getInt returns 0 when the key is absent, leaving the header at its full 55dp.
        int move = data.getInt("move_y");
        // Height is 55dp minus the scroll, floored at 44dp; the divider line appears only once the
        // floor is reached. E.g. a scroll of 20dp gives 35dp, clamped to 44dp, so bs is 44/55 =
        // 0.8.
        int dis = ScreenUtil.dip2px(55) - move;
        if (dis < ScreenUtil.dip2px(44)) {
            dis = ScreenUtil.dip2px(44);
            binding.line.setVisibility(View.VISIBLE);
        } else {
            binding.line.setVisibility(View.GONE);
        }
        float bs = dis * 1.0f / (ScreenUtil.dip2px(55) * 1.0f);
        // Replaces the layout params with full-width (-1) FrameLayout params of the computed
        // height.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, dis);
        getContentView().setLayoutParams(layoutParams);
        binding.userHeaderInfo.setScaleX(bs);
        binding.userHeaderInfo.setScaleY(bs);
        // Scaling happens around the view's centre pivot by default, so shifting left by half the
        // lost width keeps the left edge in place; a 300px-wide header at bs 0.8 loses 60px and
        // moves by -30px.
        float offset = binding.userHeaderInfo.getWidth() * (1 - bs);
        binding.userHeaderInfo.setTranslationX(-offset / 2);
    }

    private void setUserInfo(StudentBean studentBean) {
        // With an avatar URL the image loads with a sex-based fallback shown on error; without one
        // that fallback loads directly. Both are circle-cropped.
        if (studentBean.getAvatar() != null) {
            KplImageLoader.getInstance().load(studentBean.getAvatar())
                    .error(SuperShowUtil.getAvatarImage(studentBean.getSex()))
                    .circleCrop(true)
                    .into(binding.userAvatar);
        } else {
            KplImageLoader.getInstance().load(SuperShowUtil.getAvatarImage(studentBean.getSex())).circleCrop(true).into(binding.userAvatar);
        }
        binding.userName.setText(studentBean.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMineMessage message) {
        KlassUseCase klassUseCase = obtainUseCase(KlassUseCase.class);
        // The refreshed student reaches the header through the latestStudentBean observer set in
        // loadingView.
        klassUseCase.forceRequestStudentInfo();
    }

}
