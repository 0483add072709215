/*
 * Static helpers that build and show dialogs: most inflate a layout into a Dialog with a
 * transparent window background. They wire a confirm button to a listener callback followed by
 * dismiss, and turn off back-press cancelling so only the buttons close them. The progress dialog
 * works differently: one ProgressDialog is kept in a static field and reused across calls, rebuilt
 * when a different context is passed, and cleared by dismissProgressDialog. The two callback
 * interfaces at the end are the listener types these methods take.
 */
package com.lanvavel.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.util.PermissionNameGetUtil;
import com.zalnerio.util.ScreenUtil;
import com.lanvavel.student.R;

/**
 * 功能描述：对话框工具类
 */
public class DialogUtils {

    /**
     * Shared by every progress-dialog method; it holds the context it was built with until
     * dismissProgressDialog clears it.
     */
    private static ProgressDialog progressDialog;
    /**
     * No permissions two
     *
     * @param context
     * @param index   0：麦克风；1：相机；2：麦克风和相机
     */
    public static void showPermissionsTwo(Context context, final int index,
                                          final OnDialogTwoListener onDialogTwoListener) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.chat_room_permission_dialog, null);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        ImageView ivPermission = (ImageView) view.findViewById(R.id.iv_perission_dialog);
        String devicePermissionName = PermissionNameGetUtil.getDevicePermissionName();
        // Splits on the full-width comma; index 0 reads the first part, index 1 the second and
        // index 2 both, so index 1 or 2 needs at least two parts.
        String[] split = devicePermissionName.split("，");
        // Any index other than 0, 1 or 2 leaves the title, icon and message as the layout defines
        // them.
        if (index == 0){
            tvTitle.setText(split[0] + "未开启");
            ivPermission.setImageResource(R.drawable.kpl_mic);
            SpannableString spannableString =
                    new SpannableString("上课时需要使用" + split[0] + "完成教学指导，点击\"去设置\"打开权限即可进入教室");
            // 高亮字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ccff806f")),
                    17 + split[0].length(), 20 + split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannableString);
        }else if (index == 1){
            ivPermission.setImageResource(R.drawable.kpl_carmea);
            tvTitle.setText(split[1] + "未开启");
            SpannableString spannableString =
                    new SpannableString("上课时需要使用" + split[1] + "完成教学指导，点击\"去设置\"打开权限即可进入教室");
            // 高亮字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ccff806f")),
                    17 + split[1].length(), 20 + split[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannableString);
        }else if (index == 2){
            ivPermission.setImageResource(R.drawable.kpl_all_permission);
            tvTitle.setText(split[0] + split[1] + "未开启");
            SpannableString spannableString =
                    new SpannableString("上课时需要使用" + split[0] + "和" +  split[1] + "完成教学指导，点击\"去设置\"打开权限即可进入教室");
            // 高亮字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ccff806f")),
                    17 + devicePermissionName.length(), 20 + devicePermissionName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannableString);
        }

        // Confirm calls the listener before dismissing; the cancel button only dismisses and never
        // calls onCancelClick.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogTwoListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // With cancelling off, back presses and outside taps do nothing, so the two buttons are
        // the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    
    /**
     * It shows a dialog telling the chat is disabled
     *
     * @param context
     * @param onDialogListener Callback when dialog confirm
     */
    public static void showRoomdisabled(Context context,
                                        final OnDialogListener onDialogListener) {
        // Single-button dialog: the only way out is confirm, which calls the listener and then
        // dismisses.
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.chat_room_disable_dialog, null);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * It shows a dialog telling the error
     *
     * @param context
     * @param onDialogListener Callback when dialog confirm
     */
    public static void showRoomErrored(Context context,
                                        final OnDialogListener onDialogListener) {
        // Same pattern as showRoomdisabled, inflating the error layout instead.
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.chat_room_error, null);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Shows the progress dialog.
     *
     * @param context the context
     * @param msg the msg
     */
    public static ProgressDialog showProgressDialog(Context context, String msg) {
        // Returns null instead of showing on a finishing activity, so callers must handle a null
        // result.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return null;
        }

        // An already-visible dialog is left as is, and its message is not replaced with msg.
        if (isShowing()) {
            return null;
        }

        return showProgressDialog(context, msg, true, null);
    }

    /**
     * Shows the progress dialog.
     *
     * @param context the context
     */
    public static ProgressDialog showProgressDialog(Context context, String msg,
                                                    boolean cancelable) {
        // Unlike the two-argument overload, this skips the finishing-activity and already-showing
        // checks.
        return showProgressDialog(context, msg, cancelable, null);
    }

    /**
     * Shows the progress dialog.
     *
     * @param context the context
     * @param msg the msg
     * @param cancelable the cancelable
     * @param cancelListener the cancel listener
     */
    public static ProgressDialog showProgressDialog(Context context, String msg,
                                                    boolean cancelable,
                                                    DialogInterface.OnCancelListener cancelListener) {
        // The message is set only when a new dialog is built. For example, if a cancelable dialog
        // for context A showing "A" is cancelled, it stays in the field, and a later call with
        // context A and "B" shows "A" again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
        } else if (progressDialog.getContext() != context) {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
        }
        progressDialog.setCancelable(cancelable);
        // Replaced on every call, so passing null clears any earlier cancel listener.
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
        return progressDialog;
    }
    
    /**
     * The field is cleared only after a showing dialog is dismissed without error; one that is
     * hidden or already cancelled stays stored and is reused.
     */
    public static void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Used only by the two-argument overload to avoid stacking a second show call.
     */
    private static boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
    

    /**
     * It shows a dialog telling the IM is disabled
     *
     * @param context
     * @param onDialogListener Callback when dialog confirm
     */
    public static void showOfflineIM(Context context,
                                        final OnDialogTwoListener onDialogListener) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.chat_room_offline_im, null);
        // The window is null-checked here, so a dialog without a window still shows, just without
        // the transparent background.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(
                    com.zalnerio.order.R.color.transparent);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * It shows a dialog_homework_cancle dialog
     *
     * @param context
     * @param title
     * @param message
     * @param onDialogListener Callback when dialog confirm
     */
    public static void showHomeworkCancleDialog(Context context, String title, String message,
                                                final OnDialogTwoListener onDialogListener) {
        // Built with a dialog theme, with the window centered at full width and wrapped height.
        final Dialog dialog = new Dialog(context, com.zalnerio.order.R.style.TrialClassDialog);
        View view = View.inflate(context, R.layout.cancle_homework, null);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow!=null){
            dialogWindow.setBackgroundDrawableResource(com.zalnerio.order.R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity= Gravity.CENTER;
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
            lp.horizontalMargin = ScreenUtil.dip2px(30);
            dialog.getWindow().setAttributes(lp);
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Empty title or message keeps the layout's default text instead of blanking it.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(message))
            tvMessage.setText(message);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        // The content view itself gets 30dp side margins, inset inside the full-width window.
        ViewGroup.MarginLayoutParams lp =new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dip2px(30);
        lp.rightMargin = ScreenUtil.dip2px(30);
        dialog.setContentView(view,lp);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * It shows a dialog with a message and an optional second message
     *
     * @param context
     * @param onDialogListener Callback when dialog confirm
     */
    public static void showTwoFaceDialog(Context context, String msg1, String msg2,
                                        final OnDialogTwoListener onDialogListener) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.two_face_dialog, null);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(
                    com.zalnerio.order.R.color.transparent);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_message2);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_message);
        tv1.setText(msg1);
        // An empty second message hides its line entirely, so the dialog shrinks to one message.
        if (TextUtils.isEmpty(msg2)) {
            tv2.setText("");
            tv2.setVisibility(View.GONE);
        } else {
            tv2.setText(msg2);
            tv2.setVisibility(View.VISIBLE);
        }
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showSyncScoresDialog(Context context, String content,final OnDialogTwoListener onDialogListener){
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.sync_scores, null);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(
                    com.zalnerio.order.R.color.transparent);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv = (TextView) view.findViewById(R.id.tv_message2);
        tv.setText(content);

        // This is the only dialog here whose cancel button calls onCancelClick before dismissing.
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onCancelClick();
                dialog.dismiss();
            }
        });
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDialogListener.onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The width is set after show, giving the screen width minus 60dp; if dip2px(60) returns
        // 180 on a 1080px-wide screen, the window is 900px wide.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width= ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(60);
        dialogWindow.setAttributes(lp);
    }
    /**
     * 功能描述：确认对话框回调接口
     */
    public interface OnDialogListener {
        /**
         * @功能描述 确认按钮回调
         */
        void onConfirmClick();

    }

    /**
     * Taken by the two-button dialogs; onCancelClick is called only by showSyncScoresDialog, so
     * the other methods never call it.
     */
    public interface OnDialogTwoListener {
        /**
         * @功能描述 确认按钮回调
         */
        void onConfirmClick();

        /**
         * @功能描述 取消按钮回调
         */
        void onCancelClick();
    }

}
