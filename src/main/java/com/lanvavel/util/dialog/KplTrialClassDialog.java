/*
 * Shows a new-user trial-class dialog with a close button and a subscribe button, each with its
 * own click listener. Subscribe opens SubscribeActivity, dismisses the dialog and then sends a
 * tracking event that records this dialog as the click position. The dialog cannot be cancelled by
 * the back key or an outside touch, so these two buttons are the only ways to close it. Both
 * listeners report their join point to ViewOnClickAppClick in a finally block.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnerio.util.TrackUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.subscribe.SubscribeActivity;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新用户体验课弹窗
 */

public class KplTrialClassDialog extends Dialog {

    /**
     * The context that launches SubscribeActivity; it is held for the dialog's lifetime.
     */
    private Context mContext;

    /**
     * The caller chooses the theme, unlike the other dialogs here, which fix their style.
     */
    public KplTrialClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpl_trial_class_dialog);
        findViewById(R.id.iv_close_btn).setOnClickListener(new View.OnClickListener() {
            // 点击埋点切面的连接点
            private final JoinPoint.StaticPart clickStaticPart;

            {
                Factory factory = new Factory("KplTrialClassDialog.java", getClass());
                clickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplTrialClassDialog$1",
                                "android.view.View", "view", "", "void"), 36);
            }

            @Override
            public void onClick(View view) {
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                try {
                    // Closing involves no tracking beyond the aspect call in finally.
                    dismiss();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        findViewById(R.id.iv_to_subscribe).setOnClickListener(new View.OnClickListener() {
            // 点击埋点切面的连接点
            private final JoinPoint.StaticPart clickStaticPart;

            {
                Factory factory = new Factory("KplTrialClassDialog.java", getClass());
                clickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplTrialClassDialog$2",
                                "android.view.View", "v", "", "void"), 42);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
                try {
                    //去预约体验课
                    SubscribeActivity.start(mContext, 0);
                    dismiss();

                    // The event runs after dismiss, and the third argument to trackEvent is passed
                    // as false.
                    HashMap properties = new HashMap<>();
                    properties.put("current_position", "新用户弹窗");
                    TrackUtil.trackEvent("clickAppointfree_class_App", properties, false);
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        // Turns off both back-key and outside-touch cancelling, so only the two buttons above
        // close the dialog.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
