/*
 * Keeps one static progress dialog and reuses it while it is showing.
 */
package com.zalnerio.util.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局只有一个的进度框
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context, String message) {
        // When the dialog is already showing, only the message changes and the new context is
        // ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            return progressDialog;
        }
        progressDialog = new ProgressDialog(context);
        // The back press cannot dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }
}
