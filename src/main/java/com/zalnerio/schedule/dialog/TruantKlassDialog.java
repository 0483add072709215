/*
 * Shows a centered one-button notice dialog, 80% as wide as the shorter screen side. Pressing the
 * button dismisses it and then calls onClickOk on the listener from setOnClickListener, if one is
 * set.
 */
package com.zalnerio.schedule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalnerio.schedule.R;
import com.zalnerio.util.ScreenUtil;

public class TruantKlassDialog extends Dialog {

    private onButtonClickListener listener;

    public TruantKlassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_truant_klass);

        int shorterSide = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) ((double) shorterSide * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.truant_btn_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClickOk();
        });
    }


    public interface onButtonClickListener {
        void onClickOk();
    }

    /**
     * Returns this for chaining; with a null listener the button only dismisses the dialog.
     */
    public TruantKlassDialog setOnClickListener(onButtonClickListener l) {
        this.listener = l;
        return this;
    }
}
