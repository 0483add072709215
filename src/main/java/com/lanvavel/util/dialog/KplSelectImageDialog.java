/*
 * Shows an image-source dialog with gallery, camera and cancel buttons, all routed to one onClick.
 * Gallery and camera report menu types 1 and 2 to the listener and then dismiss. Cancel dismisses
 * without notifying the listener. Each click builds a join point from a class-wide static part and
 * passes it to ViewOnClickAppClick in a finally block.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnerio.order.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KplSelectImageDialog extends Dialog implements View.OnClickListener {

    // 点击埋点切面的连接点
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("KplSelectImageDialog.java", KplSelectImageDialog.class);
        // Built once when the class loads and reused for every click.
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplSelectImageDialog", "android.view.View",
                        "v", "", "void"), 43);
    }

    private Context context;
    private DialogClickListener clickListener;

    public interface DialogClickListener {
        /**
         * 弹窗视图监听点击事件
         *
         * @param menuType 1:相册<br/>
         *                 2:拍照<br/>
         */
        void onMenuClick(int menuType);
    }

    /**
     * Only stores the context and listener; the buttons are wired in onCreate.
     */
    public KplSelectImageDialog(Context context, DialogClickListener iwbClickListener) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.clickListener = iwbClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lanvavel.student.R.layout.kpl_select_image_layout);
        findViewById(com.lanvavel.student.R.id.tv_select_gallery).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.tv_select_camera).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.tv_select_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
        try {
            switch (v.getId()) {
                case com.lanvavel.student.R.id.tv_select_gallery:
                    if (clickListener != null) {
                        clickListener.onMenuClick(1);
                        // Dismissing happens inside the null check, so with no listener the
                        // gallery and camera buttons leave the dialog open.
                        dismiss();
                    }
                    break;
                case com.lanvavel.student.R.id.tv_select_camera:
                    if (clickListener != null) {
                        clickListener.onMenuClick(2);
                        // The same rule as gallery: the dialog closes only after a listener has
                        // received type 2.
                        dismiss();
                    }
                    break;
                case com.lanvavel.student.R.id.tv_select_cancel:
                    // Closes without telling the listener, so the caller cannot tell a cancel
                    // apart from a back-key dismissal.
                    dismiss();
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }
}
