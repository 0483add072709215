/*
 * Shows a home-screen prompt card whose title, text and button depend on the student's
 * `account_status`. `loadingView` inflates the card, observes the use case's latest student
 * LiveData, and either renders the cached value or forces a request. `postEvent` forces the same
 * refresh, whose result comes back through the observer. `updateUserUI` fills the card for each
 * status and wires both the button and its row to `toSubscribe`. `toSubscribe` navigates according
 * to the same status and then records a tracking event.
 */
package com.lanvavel.student.menu.router;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.arouter.RouterViewService;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.HomeNewUserLayoutBinding;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.menu.InteractionClassActivity;
import com.lanvavel.student.menu.bean.StudentBean;
import com.lanvavel.student.menu.model.KlassUseCase;
import com.lanvavel.subscribe.SubscribeActivity;
import com.lanvavel.subscribe.SubscribeSuccessActivity;
import com.lanvavel.util.dialog.KplTrialClassDialog;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers this class under this path, so callers can reach it through `ARouter.build`
 * with the same string.
 */
@Route(path = "/user/get_status")
public class UserStatusRouterView extends KclassRouterView {

    /**
     * Assigned only in `loadingView`, so `loadingView` must run before `updateUserUI` or any click
     * handler.
     */
    HomeNewUserLayoutBinding binding;
    /**
     * Also assigned in `loadingView`; `postEvent` dereferences it, so it too needs `loadingView`
     * to have run first.
     */
    KlassUseCase klassUseCase;
    /**
     * Holds the last bean the observer delivered or that was read at load time.
     */
    StudentBean studentBean;

    @Override
    public void loadingView(@NotNull ViewGroup container, @Nullable LifecycleOwner lifecycleOwner) {
        // `attachToRoot` is true, so the inflated layout is added to the container immediately
        // rather than returned detached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.home_new_user_layout, container, true);
        setContentView(container);
        klassUseCase = obtainUseCase(KlassUseCase.class);
        // The observer is bound to `lifecycleOwner`, so updates arrive only while that owner is
        // active and each new bean re-renders the card.
        klassUseCase.latestStudentBean.observe(lifecycleOwner, studentBean -> {
            this.studentBean = studentBean;
            updateUserUI(studentBean);
        });
        // With no cached bean, nothing is drawn yet; the forced request's result reaches
        // `updateUserUI` through the observer registered above.
        studentBean = klassUseCase.latestStudentBean.getValue();
        if (studentBean == null){
            klassUseCase.forceRequestStudentInfo();
        }else {
            updateUserUI(studentBean);
        }
    }

    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle params) {
        // After the base handling, any event triggers a fresh student-info request; the reply
        // redraws the card through the LiveData observer.
        super.postEvent(view, params);
        klassUseCase.forceRequestStudentInfo();
    }

    /**
     * Rebuilds the card's texts for the given bean and replaces both click listeners, so every
     * redraw points the handlers at the newest status.
     */
    public void updateUserUI(StudentBean studentBean){
        //account_status decides which subscribe prompt is shown
        switch (studentBean.account_status){
            case 0:
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("您有一节免费体验课");
                binding.tvSubscribeContent.setText("50分钟1对1在线钢琴陪练");
                binding.tvSubscribeContent.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                binding.tvSubscribeBtn.setText("立即预约");
                // The key is a fixed prefix plus the user's phone number, and it defaults to true.
                // The trial dialog therefore appears the first time status 0 is rendered for that
                // phone on this device.
                if (Prefs.getBoolean("NEW_TRIAL_CLASS_DIALOG" + AuthPreferences.getUserTel(),true)){
                    KplTrialClassDialog kplTrialClassDialog = new KplTrialClassDialog(getBaseActivity(binding.getRoot()) , R.style.TrialClassDialog);
                    kplTrialClassDialog.show();
                    // The window attributes are edited after `show()` so the dialog is centered,
                    // full width and only as tall as its content.
                    WindowManager.LayoutParams params = kplTrialClassDialog.getWindow().getAttributes();
                    params.gravity = Gravity.CENTER;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    kplTrialClassDialog.getWindow().setAttributes(params);
                    // Clearing the flag stops later status-0 redraws, such as those from
                    // `postEvent` refreshes, from showing the dialog again.
                    Prefs.putBoolean("NEW_TRIAL_CLASS_DIALOG" + AuthPreferences.getUserTel(),false);

                }
                break;
            case 1:
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("您已上完体验课!");
                binding.tvSubscribeContent.setText("现在购课可享受额外优惠");
                binding.tvSubscribeBtn.setText("了解课程套餐");
                break;
            case 2:
                binding.flNewUser.setVisibility(View.GONE);
                break;
            case 3:
                //已经预约体验课
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("免费体验课已预约成功");
                binding.tvSubscribeContent.setText("稍后我们将联系您,请耐心等待");
                binding.tvSubscribeContent.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                binding.tvSubscribeBtn.setText("查看详情");
                break;
            case 4:
                binding.flNewUser.setVisibility(View.GONE);
                break;
            case 5:
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("您的剩余课节充足");
                binding.tvSubscribeContent.setText("今天的奋斗会成就未来的你");
                binding.tvSubscribeContent.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                binding.tvSubscribeBtn.setText("点此约课");
                break;
            case 6:
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("您已上完所有课啦");
                binding.tvSubscribeContent.setText("现在购课可享受额外优惠");
                binding.tvSubscribeContent.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                binding.tvSubscribeBtn.setText("呼叫班主任");
                break;
            case 7:
                //已预约
                binding.flNewUser.setVisibility(View.VISIBLE);
                binding.tvSubscribeTitle.setText("已预约成功");
                binding.tvSubscribeContent.setText("稍后我们将联系您,请耐心等待");
                binding.tvSubscribeContent.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                binding.tvSubscribeBtn.setText("查看详情");
                break;
        }

        // The listener captures the `studentBean` parameter of this call, not the field, so a
        // click acts on the status rendered by this call.
        binding.tvSubscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubscribe(studentBean.account_status,binding.tvSubscribeBtn);
            }
        });
        // The surrounding row gets the same handler, so tapping anywhere on it behaves like
        // tapping the button.
        binding.rlSubscribeBtn.setOnClickListener(v -> {
            toSubscribe(studentBean.account_status,binding.tvSubscribeBtn);
        });
    }

    /**
     * Starts the screen or action for the given status, then always sends a `clickAppoint_App`
     * event carrying the button's current text. Statuses 2, 4 and any unmatched value produce only
     * that event.
     */
    public void toSubscribe(int accountStatus,TextView textView){
        switch (accountStatus){
            case 0:
                //预约体验课
                SubscribeActivity.start(textView.getContext() , 0);
                // Status 0 sends an extra `clickAppointfree_class_App` event besides the common
                // one below.
                HashMap<String , Object> map = new HashMap<>();
                map.put("current_position" , "首页胶囊入口");
                TrackUtil.trackEvent("clickAppointfree_class_App",map,false);
                break;
            case 1:
                toKefu();
                break;
            case 2:
                break;
            case 3:
                //已预约体验课，查看预约详情
                textView.getContext().startActivity(new Intent(textView.getContext() , SubscribeSuccessActivity.class));
                break;
            case 4:
                break;
            case 5:
                //点此约课跳转预约临时课表单
                InteractionClassActivity.start(textView.getContext(),"http://parent.example/temporary/temporary_form","预约临时课",false, true);
                HashMap<String , Object> map5 = new HashMap<>();
                map5.put("current_position" , "首页");
                map5.put("studentID" , Prefs.getString("USER_ID",""));
                map5.put("studentname" , Prefs.getString("USER_NAME",""));
                map5.put("is_haveclass_today" , false);
                break;
            case 6:
                //上完所有课  呼叫班主任
                callCCNet("http://api.example/user_zeus/api/v2/teacher/call?type=buy");
                break;
            case 7:
                //已预约
                textView.getContext().startActivity(new Intent(textView.getContext() , SubscribeSuccessActivity.class));
                break;
        }
        // This runs after every branch, so the label recorded is whatever text `updateUserUI` last
        // placed on the button.
        HashMap<String , Object> map2 = new HashMap<>();
        map2.put("moduleTitle" , "首页胶囊入口");
        map2.put("buttonName" , textView.getText());
        TrackUtil.trackEvent("clickAppoint_App" , map2 , false);
    }

    /**
     * Resolves the `/kefu/enter` route through ARouter, casts the result to `RouterViewService`,
     * and posts it a bundle whose action is "toKefu" along with this view's content view. The cast
     * requires that route to resolve to a `RouterViewService`.
     */
    public void toKefu() {
        RouterViewService service = (RouterViewService) ARouter.getInstance().build("/kefu/enter")
                .navigation();
        Bundle bundle = new Bundle();
        bundle.putString("action", "toKefu");
        service.postEvent(getContentView(), bundle);
    }
}
