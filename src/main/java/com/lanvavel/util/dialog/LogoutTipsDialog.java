/*
 * A two-button confirmation dialog. onCreate inflates its layout and wires the left (cancel) and
 * right (ok) buttons; a click reports 0 or 1 to an optional listener and then dismisses the
 * dialog. The text and visibility setters write into views that are looked up in onCreate, so call
 * them only after the dialog has been created, for example after show(). Before that, the view
 * fields are still null. The back key cannot cancel it, so only the buttons close it.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvavel.student.R;

public class LogoutTipsDialog extends Dialog {
    private TextView title;
    private TextView content;
    private TextView btnLeft;
    private TextView btnRight;
    /**
     * Optional, and may stay null. The buttons still dismiss the dialog without it.
     */
    private DialogButtonClickListener dialogButtonClickListener;

    public LogoutTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_tips_dialog);
        title = (TextView) findViewById(R.id.tv_tips_title);
        content = (TextView) findViewById(R.id.tv_tips_content);

        btnLeft = (TextView) findViewById(R.id.tips_btn_cancel);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener runs before dismiss(), so it still sees the dialog as showing.
                if (dialogButtonClickListener != null) {
                    dialogButtonClickListener.onClick(0);
                }
                dismiss();
            }
        });
        btnRight = (TextView) findViewById(R.id.tips_btn_ok);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialogButtonClickListener != null) {
                    dialogButtonClickListener.onClick(1);
                }
                dismiss();
            }
        });
        // This turns off back-key cancelling, which leaves the two buttons as the only way to
        // close the dialog.
        setCancelable(false);
    }

    /**
     * This overloads Dialog.setTitle with a String parameter, so it sets the layout's own title
     * view rather than the window title. A null argument keeps the layout's text.
     */
    public void setTitle(String titleStr) {
        if (titleStr != null) {
            title.setText(titleStr);
        }
    }

    public void setContent(String contentStr) {
        if (contentStr != null) {
            content.setText(contentStr);
        }
    }

    public void setLeftBtnText(String leftText) {
        if (leftText != null) {
            btnLeft.setText(leftText);
        }
    }

    public void setRightBtnText(String rightText) {
        if (rightText != null) {
            btnRight.setText(rightText);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setLeftBtnVisibility(boolean visibility) {

        btnLeft.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnVisibility(boolean visibility) {

        btnRight.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setDialogButtonClickListener (DialogButtonClickListener dialogButtonClickListener){
        this.dialogButtonClickListener =dialogButtonClickListener;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * btnKey is 0 for the left button and 1 for the right button.
     */
    public interface DialogButtonClickListener {
        void onClick(int btnKey);
    }
}
