/*
 * Routed view service at /kefu/enter that puts a customer-service icon into a host container and
 * reacts to events the host posts. loadingView must run first: it inflates the icon into the
 * container, wires a tap that opens the chat, and cancels any wiggle when the container leaves the
 * window. postEvent either opens the chat or starts a repeating wiggle of the icon. The shared
 * rotate field marks whether that wiggle is live, which keeps a second animator from starting and
 * stops the restart loop once it is cleared.
 */
package com.m7.imkfsdk.router;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.util.TrackUtil;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.databinding.KfEnterRouterBinding;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path="/kefu/enter")
public class KfEnterRouterView extends BaseRouterViewService {
    private KfEnterRouterBinding binding;
    /**
     * Non-null while the wiggle cycle is live; setting it to null lets the current run finish but
     * blocks its scheduled restarts.
     */
    ObjectAnimator rotate;
    @Override
    public void loadingView(@NotNull final ViewGroup view, @Nullable LifecycleOwner owner) {
        setContentView(view);
        // attachToRoot is true, so the icon layout is added straight into the host container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.kf_enter_router, view, true);
        binding.kefuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKefu(binding.kefuIv);
                // Clearing rotate after a tap ends the wiggle loop at its next end callback and
                // lets a later new_msg start a fresh one.
                rotate = null;
            }
        });

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Cancel stops the running animation, and nulling rotate makes any already
                        // posted restart do nothing.
                        if (rotate != null) {
                            rotate.cancel();
                            rotate = null;
                        }
                    }
                });
    }

    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle bundle) {
        if (bundle != null) {
            // The empty default means a bundle without an action matches neither branch instead of
            // throwing; new_msg is ignored while a wiggle is already live.
            if (bundle.getString("action","").equals("toKefu")) {
                toKefu(view);
            } else if (bundle.getString("action", "").equals("new_msg") && rotate == null) {
                rotateKefuIcon();
            }
        }
    }

    @NotNull
    @Override
    public View getView(@NotNull Bundle bundle) {
        // Ignores the bundle; binding is only assigned in loadingView, so calling this first
        // throws a NullPointerException.
        return binding.kefuIv;
    }

    public void toKefu(View v) {
        // Builds the chat starter from v's activity, then starts the SDK chat using the cached
        // user name for both name arguments.
        KfStartHelper starter = new KfStartHelper(getBaseActivity(v));
        starter.initSdkChat("YOUR_ACCESS_ID", UserCache.getUserName(), UserCache.getUserName());
        // Records a click tracking event carrying a fixed moduleTitle; the false flag is passed
        // through as is.
        HashMap<String, Object> properties=new HashMap<>();
        properties.put("moduleTitle","首页");
        TrackUtil.trackEvent("clickCustomerService_App", properties, false);
    }

    private void rotateKefuIcon() {
        rotate = new ObjectAnimator();
        rotate.setTarget(binding.kefuIv);
        rotate.setPropertyName("rotation");
        // Each run lasts 160 ms through keyframes 0, 8, 0, -8, 0 degrees; with three repeats a
        // cycle plays four times, about 640 ms.
        rotate.setDuration(160);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFloatValues(0, 8, 0, -8, 0);
        rotate.setRepeatCount(3);
        rotate.start();
        rotate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //延迟后再次检查，期间动画可能已被取消
                if (rotate != null) {
                    // Each cycle is followed by a 500 ms pause before restarting, so the icon
                    // wiggles about every 1.14 s until rotate is cleared.
                    binding.kefuIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rotate != null) {
                                rotate.start();
                            }
                        }
                    }, 500);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
