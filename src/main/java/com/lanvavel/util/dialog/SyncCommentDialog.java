/*
 * A fixed-text confirmation dialog. onCreate inflates its layout and wires the cancel and ok
 * buttons to report 0 or 1 to an optional listener before dismissing. It has no text setters. The
 * back key does not close it.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanvavel.student.R;

public class SyncCommentDialog extends Dialog {
    /**
     * May be null. Clicks still dismiss the dialog.
     */
    private DialogButtonClickListener dialogButtonClickListener;

    public SyncCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_comment_dialog);
        findViewById(R.id.sync_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports 0 and ok reports 1, the same keys LogoutTipsDialog uses.
                if (dialogButtonClickListener != null) {
                    dialogButtonClickListener.onClick(0);
                }
                dismiss();
            }
        });
        findViewById(R.id.sync_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogButtonClickListener != null) {
                    dialogButtonClickListener.onClick(1);
                }
                dismiss();
            }
        });
        // With back cancelling off, only the two buttons can close the dialog.
        setCancelable(false);
    }

    public void setDialogButtonClickListener (SyncCommentDialog.DialogButtonClickListener dialogButtonClickListener){
        this.dialogButtonClickListener =dialogButtonClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    public interface DialogButtonClickListener {
        void onClick(int btnKey);
    }
}
