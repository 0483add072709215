/*
 * Shows a help dialog with a close button and a camera-install help entry, both handled by one
 * onClick. The help entry reports menu type 0 to the listener and leaves the dialog open, while
 * close only dismisses. Each click builds a join point from a class-wide static part and hands it
 * to ViewOnClickAppClick in a finally block, even if the handler throws.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnerio.order.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KplRtsHelpDialog extends Dialog implements View.OnClickListener {

    // 点击埋点切面的连接点
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once for the class and shared by every click on this dialog.
        Factory factory = new Factory("KplRtsHelpDialog.java", KplRtsHelpDialog.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplRtsHelpDialog", "android.view.View",
                        "v", "", "void"), 44);
    }

    private Context context;
    private HelpDialogClickListener clickListener;
    private List<String> scoreTitles;

    public interface HelpDialogClickListener {
        /**
         * 弹窗视图监听点击事件
         *
         * @param menuType 0:安装摄像头的帮助<br/>
         *
         */
        public void onMenuClick(int menuType);
    }

    /**
     * Only stores the context and listener; the buttons are wired in onCreate.
     */
    public KplRtsHelpDialog(Context context, HelpDialogClickListener iwbClickListener) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.clickListener = iwbClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lanvavel.student.R.layout.kpl_rts_help_layout);
        findViewById(com.lanvavel.student.R.id.iv_close_popup).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.install_camera_help).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
        try {
            switch (v.getId()) {
                case com.lanvavel.student.R.id.install_camera_help:
                    if (clickListener != null) {
                        // Unlike close, this does not dismiss, so the dialog stays on screen while
                        // the listener handles the help request.
                        clickListener.onMenuClick(0);
                    }
                    break;
                case com.lanvavel.student.R.id.iv_close_popup:
                    dismiss();
                    break;
                default:
                    // Other ids are ignored, but the aspect in finally still receives the join
                    // point.
                    break;
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }
}
