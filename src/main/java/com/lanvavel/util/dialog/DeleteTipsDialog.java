package com.lanvavel.util.dialog;

import android.content.Context;

/**
 * The two-button confirmation dialog for deletions; it looks and works like LogoutTipsDialog (left
 * button reports 0, right button 1).
 */
public class DeleteTipsDialog extends LogoutTipsDialog {

    public DeleteTipsDialog(Context context, int theme) {
        super(context, theme);
    }
}
