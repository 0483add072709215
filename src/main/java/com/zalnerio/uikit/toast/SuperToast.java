/*
 * Builds a toast from the toast_layout view without showing it. info and error differ only in the
 * icon resource they pass to custom. custom fills in the text, sets or hides the icon, and centres
 * the toast.
 */
package com.zalnerio.uikit.toast;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnerio.common.R;

/**
 * Toasts in the app's own look (toast_layout): a message, with an icon that tells an information
 * from an error. The caller shows the returned toast.
 */
public class SuperToast {

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, R.drawable.toast_info_icon, duration, withIcon);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, R.drawable.toast_error_icon, duration, withIcon);
    }

    private static Toast custom(Context context, CharSequence message, @DrawableRes int iconRes, int duration, boolean withIcon) {
        // With no parent given, the layout's root gets no layout params from a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ImageView icon = view.findViewById(R.id.toast_icon);
        TextView text = view.findViewById(R.id.toast_text);
        if (withIcon) {
            icon.setImageResource(iconRes);
        } else {
            // GONE also removes the icon's space, so the message stands alone.
            icon.setVisibility(View.GONE);
        }
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        // Zero offsets put the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
