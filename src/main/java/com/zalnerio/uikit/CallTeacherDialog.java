/*
 * Shows a non-cancelable dialog with an icon chosen by a numeric type, a tips line and one or two
 * text lines, all taken from the constructor and bound in onCreate. The setters work on views
 * found in onCreate, so they can be used only after the dialog has been created, for example after
 * show().
 */
package com.zalnerio.uikit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.common.R;

public class CallTeacherDialog extends Dialog {

    /**
     * Picks the icon in onCreate: 0 to 4 map to fixed drawables, and any other value sets no
     * image, leaving whatever the layout declares.
     */
    private int type;
    private String tips;
    private String tvone;
    /**
     * Optional second line; if it is null or empty, its view is hidden instead of given text.
     */
    private String tvtwo;

    private ImageView callIcon;
    private TextView textViewTips;
    private TextView textViewOne;
    private TextView textViewTwo;

    public CallTeacherDialog(Context context, int themeResId, int type, String tips, String tvone, String tvtwo) {
        super(context, themeResId);
        this.type = type;
        this.tips = tips;
        this.tvone = tvone;
        this.tvtwo = tvtwo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_teacher_dialog);

        callIcon = (ImageView) findViewById(R.id.call_icon);
        textViewTips = (TextView) findViewById(R.id.call_tips);
        textViewOne = (TextView) findViewById(R.id.call_text_1);
        textViewTwo = (TextView) findViewById(R.id.call_text_2);
        findViewById(R.id.call_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        textViewTips.setText(tips);
        textViewOne.setText(tvone);
        switch (type) {
            case 0:
                callIcon.setImageResource(R.drawable.call_teacher1);
                break;
            case 1:
                callIcon.setImageResource(R.drawable.call_teacher2);
                break;
            case 2:
                callIcon.setImageResource(R.drawable.call_teacher5);
                break;
            case 3:
                callIcon.setImageResource(R.drawable.call_teacher6);
                break;
            case 4:
                callIcon.setImageResource(R.drawable.call_teacher4);
                break;
        }
        // GONE removes the line from the layout; setTextTwo only changes the text, not the
        // visibility.
        if (TextUtils.isEmpty(tvtwo)) {
            textViewTwo.setVisibility(View.GONE);
        } else {
            textViewTwo.setText(tvtwo);
        }
        // The Back key and outside touches cannot close it, so it closes through the button or an
        // explicit dismiss() call.
        setCancelable(false);
    }

    public void setIcon(@DrawableRes @Nullable @RawRes Integer resId) {
        // A null id becomes 0, which ImageView treats as no resource, clearing the image.
        callIcon.setImageResource(resId != null ? resId : 0);
    }

    public void setTips(String tips) {
        textViewTips.setText(tips);
    }

    public void setTextOne(String tipsOne) {
        textViewOne.setText(tipsOne);
    }

    public void setTextTwo(String textTwo) {
        textViewTwo.setText(textTwo);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
