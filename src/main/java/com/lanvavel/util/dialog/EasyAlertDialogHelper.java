/*
 * Both public builders start from create, which builds the dialog body, sets the title and applies
 * cancelable. They then find the positive and negative buttons by id in the finished dialog and
 * wire them up. createOkCancelDiolag leaves showing to the caller, while showOneButtonDiolag hides
 * the negative button and shows the dialog itself. Every button dismisses the dialog before it
 * calls back.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Plain alert dialogs: a title (hidden when empty), a message and one or two buttons. The caller
 * shows the dialog that createOkCancelDiolag returns; showOneButtonDiolag shows its own.
 */
public class EasyAlertDialogHelper {

    /**
     * The two-button dialog calls exactly one of these, after it has already called dismiss.
     */
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * OK calls listener.doOkAction, cancel calls listener.doCancelAction; both close the dialog.
     * cancelable: whether the back key may close it.
     */
    public static Dialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                              CharSequence okStr, CharSequence cancelStr, boolean cancelable,
                                              final OnDialogActionListener listener) {
        // The lookups below work because create has already called setContentView, so the button
        // ids exist in the dialog.
        final Dialog dialog = create(context, title, message, cancelable);
        Button ok = dialog.findViewById(R.id.easy_dialog_positive_btn);
        Button cancel = dialog.findViewById(R.id.easy_dialog_negative_btn);
        ok.setText(okStr);
        cancel.setText(cancelStr);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog even when listener is null.
                dialog.dismiss();
                if (listener != null) {
                    listener.doOkAction();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.doCancelAction();
                }
            }
        });
        // The dialog is returned without being shown; the caller must call show().
        return dialog;
    }

    /**
     * Shows a dialog with one button, which closes it and then calls listener (when given).
     */
    public static Dialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                             CharSequence btnStr, boolean cancelable,
                                             final View.OnClickListener listener) {
        final Dialog dialog = create(context, title, message, cancelable);
        Button ok = dialog.findViewById(R.id.easy_dialog_positive_btn);
        ok.setText(btnStr);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // The bottom layout holds both buttons, so the unused negative one is set to GONE and
        // takes no space.
        dialog.findViewById(R.id.easy_dialog_negative_btn).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }

    private static Dialog create(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating against content with attachToRoot false keeps the layout's own attributes
        // resolvable while addView attaches it with the full-width, wrap-height params.
        content.addView(inflater.inflate(R.layout.nim_easy_alert_dialog_default_layout, content, false), wrap);
        content.addView(inflater.inflate(R.layout.nim_easy_alert_dialog_bottom_button, content, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);

        View titleView = content.findViewById(R.id.easy_dialog_title_view);
        // A null or zero-length title hides the whole title area. Otherwise the text is set and
        // the title's own button is hidden.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            ((TextView) content.findViewById(R.id.easy_dialog_title_text_view)).setText(title);
            content.findViewById(R.id.easy_dialog_title_button).setVisibility(View.GONE);
        }
        ((TextView) content.findViewById(R.id.easy_dialog_message_text_view)).setText(message);
        // The second message line is hidden in every dialog built here.
        content.findViewById(R.id.easy_dialog_message_2).setVisibility(View.GONE);
        // With false, neither the back key nor a touch outside can close the dialog, so only its
        // buttons can.
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
