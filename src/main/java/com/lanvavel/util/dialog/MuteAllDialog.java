/*
 * A dialog anchored to the bottom of the screen, with content text and submit and cancel buttons.
 * Its layout is inflated and wired in the constructor, so the chained setters can fill in text
 * before show(). Either button first notifies the optional OnDialogButtonClickListener and then
 * dismisses the dialog.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalnerio.util.ScreenUtil;
import com.lanvavel.student.R;

public class MuteAllDialog extends Dialog {


    /**
     * These are looked up right after setContentView. The setters null-check them in case the
     * layout lacks one of these ids.
     */
    TextView tvSubmit, tvCancel, tvContent;
    private OnDialogButtonClickListener onDialogButtonClickListener;

    public MuteAllDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_all_mute);
        this.tvContent = (TextView) findViewById(R.id.tv_content);
        this.tvSubmit = (TextView) findViewById(R.id.tv_submit);
        this.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A width of -1 is MATCH_PARENT, so the dialog spans the full screen width. The height of
        // 180 passes through ScreenUtil.dip2px first.
        window.setLayout(-1, ScreenUtil.dip2px(180));
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        this.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction. With none set, a tap only dismisses.
                if (onDialogButtonClickListener != null) {
                    onDialogButtonClickListener.onSubmitClick();
                }
                dismiss();
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogButtonClickListener != null) {
                    onDialogButtonClickListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so calls chain, e.g. setContentText(a).setSubmitText(b).show().
     */
    public MuteAllDialog setSubmitText(String text) {
        if (this.tvSubmit != null) {
            this.tvSubmit.setText(text);
        }
        return this;
    }

    public MuteAllDialog setContentText(String text) {
        if (this.tvContent != null) {
            this.tvContent.setText(text);
        }
        return this;
    }

    public MuteAllDialog setOnDialogButtonClickListener(OnDialogButtonClickListener onDialogButtonClickListener) {
        this.onDialogButtonClickListener = onDialogButtonClickListener;
        return this;
    }

    public interface OnDialogButtonClickListener {
        void onSubmitClick();

        void onCancelClick();
    }
}
