/*
 * Confirmation dialog that forwards ok and cancel taps to the listeners set by setOnSureListener
 * and setOnCancelListener. Neither button dismisses the dialog, so each listener must. Bindings
 * are created in onCreate, which runs when the dialog is first shown or created, and listeners can
 * be set before that. Touches outside do not close it, and the window is centred at full width.
 */
package com.zalnerio.report.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalnerio.report.R;
import com.zalnerio.report.databinding.ReportCommitTipsDialogBinding;

public class ReportCommitTipsDialog extends Dialog implements View.OnClickListener {
    private ReportCommitTipsDialogBinding binding;
    private OnSureListener onSureListener;
    private OnCancelListener onCancelListener;

    public interface OnSureListener {
        public void onSure();
    }

    public interface OnCancelListener {
        public void onCancel();
    }

    public ReportCommitTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_commit_tips_dialog);

        // Binds the view that already has the id content_view instead of inflating through
        // DataBindingUtil, so that view must be the root of a data-binding layout.
        binding = DataBindingUtil.bind(findViewById(R.id.content_view));
        // Outside touches are ignored. The back key still cancels through Dialog's default
        // handling, which never reaches this class's OnCancelListener.
        setCanceledOnTouchOutside(false);
        binding.dialogOk.setOnClickListener(this);
        binding.dialogCancel.setOnClickListener(this);

        Window window = getWindow();
        if(window != null)
        {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a tap whose listener is unset does nothing.
        if(v.getId() == R.id.dialog_ok)
        {
            if(onSureListener != null)
            {
                onSureListener.onSure();
            }
        }
        else if(v.getId() == R.id.dialog_cancel)
        {
            if(onCancelListener != null)
            {
                onCancelListener.onCancel();
            }
        }
    }

    public void setOnSureListener(OnSureListener listener)
    {
        onSureListener = listener;
    }

    /**
     * Overloads Dialog.setOnCancelListener with this class's own interface type, so only taps on
     * the cancel button reach this listener.
     */
    public void setOnCancelListener(OnCancelListener listener)
    {
        onCancelListener = listener;
    }
}
