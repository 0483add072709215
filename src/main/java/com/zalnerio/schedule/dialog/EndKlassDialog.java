/*
 * Shows a centered confirmation dialog with fixed text and two buttons, and reports which one was
 * pressed. The constructor inflates the layout, sizes the window to 80% of the shorter screen side
 * and wires both buttons. Each click dismisses the dialog before calling the listener set through
 * setOnClickListener, and it skips the call when none is set, so the listener may be attached any
 * time before a click.
 */
package com.zalnerio.schedule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalnerio.schedule.R;
import com.zalnerio.util.ScreenUtil;

public class EndKlassDialog extends Dialog {
    private Context context;

    public EndKlassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_end_klass);

        int screenWidth = ScreenUtil.screenWidth;
        int screenHeight = ScreenUtil.screenHeight;
        // On a 720 by 1280 screen the shorter side is 720, giving a window 576 pixels wide.
        int shorterSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) ((double) shorterSide * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.update_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndKlassDialog.this.dismiss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        findViewById(R.id.update_id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndKlassDialog.this.dismiss();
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
     * Returns this for chaining; a later call replaces the listener, and null makes both buttons
     * only dismiss.
     */
    public EndKlassDialog setOnClickListener(onButtonClickListener l) {
        this.listener = l;
        return this;
    }

}
