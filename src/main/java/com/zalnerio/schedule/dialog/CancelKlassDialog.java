/*
 * Shows a centered confirmation dialog whose text line is the given content followed by a fixed
 * suffix, and reports which of its two buttons was pressed. The constructor inflates the layout,
 * sizes the window and wires both buttons. Each click dismisses the dialog first and then calls
 * the listener set through setOnClickListener, if one is set. The listener is read only at click
 * time, so it can be attached after construction.
 */
package com.zalnerio.schedule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnerio.schedule.R;
import com.zalnerio.util.ScreenUtil;

public class CancelKlassDialog extends Dialog {
    private Context context;
    private String content;

    public CancelKlassDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        setContentView(R.layout.dialog_cancel_klass);

        int screenWidth = ScreenUtil.screenWidth;
        int screenHeight = ScreenUtil.screenHeight;
        // Using the shorter screen side keeps the width the same in portrait and landscape: on a
        // 1080 by 1920 screen the side is 1080, so the window is 864 pixels wide while its height
        // follows the content.
        int shorterSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) ((double) shorterSide * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_date = findViewById(R.id.tv_date);
        tv_date.setText(content + " 课程？");

        findViewById(R.id.update_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelKlassDialog.this.dismiss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        findViewById(R.id.update_id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelKlassDialog.this.dismiss();
                if (listener != null) {
                    listener.onClickCancel();
                }
            }
        });
    }

    private onButtonClickListener listener;

    public interface onButtonClickListener {
        void onClickOk();

        void onClickCancel();
    }

    /**
     * Returns this so the call can be chained before show(). Calling it again replaces the earlier
     * listener, and null leaves the buttons only dismissing.
     */
    public CancelKlassDialog setOnClickListener(onButtonClickListener l) {
        this.listener = l;
        return this;
    }
}
