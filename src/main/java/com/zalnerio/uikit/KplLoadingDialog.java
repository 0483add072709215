/*
 * Loading dialog managed through static helpers that keep at most one instance in a static field.
 * showLoadingDialog builds, configures and shows it, returning null when the Activity is finishing
 * or a dialog is already showing. hideLoadingDialog dismisses it and clears the field. The
 * orientation chosen at show time picks the layout, and an empty message hides the text line.
 */
package com.zalnerio.uikit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.common.R;

public class KplLoadingDialog extends Dialog {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;


    private int orientation;
    private String message;
    /**
     * The single dialog that the static helpers show, test and dismiss.
     */
    private static KplLoadingDialog kplLoadingDialog;
    private TextView messageView;

    public KplLoadingDialog(Context context) {
        this(context, 0);
    }

    public KplLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than HORIZONTAL, VERTICAL included, gets common_loading_dialog.
        setContentView(orientation == HORIZONTAL ? R.layout.common_loading_hor_dialog : R.layout.common_loading_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        messageView = (TextView) findViewById(R.id.loading_message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    private void setMessage(String message) {
        // Empty or null input is ignored, leaving message null so initView hides the text view.
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }

    public static KplLoadingDialog showLoadingDialog(Context context, String message, final int orientation, boolean isCancelable) {
        return showLoadingDialog(context, message, orientation, isCancelable, null);
    }

    public static KplLoadingDialog showLoadingDialog(Context context, String message, final int orientation) {
        return showLoadingDialog(context, message, orientation,false, null);
    }

    public static KplLoadingDialog showLoadingDialog(Context context, String message, final int orientation, boolean isCancelable, DialogInterface.OnCancelListener cancelListener) {
        if(context instanceof Activity){
            Activity activity=(Activity)context;
            if(activity.isFinishing())
                return null;
        }

        // A second call while a dialog is showing returns null, not the dialog already on screen.
        if(isShow())
            return null;

        // Orientation and message are set before show because onCreate, which runs on the first
        // show, reads them to pick the layout and the text.
        kplLoadingDialog = new KplLoadingDialog(context, R.style.LoadingTheme);
        kplLoadingDialog.setOrientation(orientation);
        kplLoadingDialog.setMessage(message);
        kplLoadingDialog.setCancelable(isCancelable);
        if (cancelListener != null) {
            kplLoadingDialog.setOnCancelListener(cancelListener);
        }
        kplLoadingDialog.show();
        return kplLoadingDialog;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static void hideLoadingDialog() {

        // If the dialog was closed some other way, such as by cancelling, the field is not cleared
        // here, but isShow is false and the next show replaces it.
        if (isShow()) {
            kplLoadingDialog.dismiss();
            kplLoadingDialog = null;
        }
    }

    public static boolean isShow(){
        return kplLoadingDialog != null && kplLoadingDialog.isShowing();
    }

}
