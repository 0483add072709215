/*
 * A bottom sheet with two panels, of which type selects one to show. Every choice goes through
 * report, which calls the listener if one is set and then dismisses. The reported numbers overlap
 * between the two types (1 means boy or gallery), so the listener must know which type it opened.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvavel.student.R;

import butterknife.ButterKnife;

/**
 * Bottom sheet of the profile screen. Type 1 asks for the sex (boy reports 1, girl 2); type 2 asks
 * where the new avatar comes from (camera reports 0, gallery 1). A choice or cancel closes it.
 */
public class KplEditInfoDialog extends Dialog {
    public static final int TYPE_SEX = 1;
    public static final int TYPE_AVATAR = 2;

    /**
     * These are read in onCreate after ButterKnife.bind, which makes only one of them visible.
     */
    LinearLayout llEditSex;
    LinearLayout llEditAvatar;

    private final int type;
    private DialogButtonClickListener dialogButtonClickListener;

    public KplEditInfoDialog(Context context, int theme, int type) {
        super(context, theme);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpl_edit_info_dialog);
        ButterKnife.bind(this);
        // Any type other than 1 or 2 hides both panels.
        llEditSex.setVisibility(type == TYPE_SEX ? View.VISIBLE : View.GONE);
        llEditAvatar.setVisibility(type == TYPE_AVATAR ? View.VISIBLE : View.GONE);
    }

    public void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    /**
     * The listener runs before dismiss, and a dialog with no listener set still closes.
     */
    private void report(int position) {
        if (dialogButtonClickListener != null) {
            dialogButtonClickListener.onClick(position);
        }
        dismiss();
    }

    void boyClick() {
        report(1);
    }

    void girlClick() {
        report(2);
    }

    void cameraClick() {
        report(0);
    }

    void photoClick() {
        // This reports the same 1 as boyClick, so the value is only meaningful together with the
        // type.
        report(1);
    }

    /**
     * Cancel closes the dialog without calling the listener, so the listener gets no callback.
     */
    void sexCancel() {
        dismiss();
    }

    void avatarCancel() {
        dismiss();
    }

    public interface DialogButtonClickListener {
        void onClick(int position);
    }
}
