/*
 * Inflates a layout holding one TextView and exposes setters for its background, text and click
 * listener, so callers style and wire that inner view rather than this container.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Kpl 备课按钮
 */

public class KplPrepareButton extends RelativeLayout {

    private TextView schedulePrepareBtn;

    public KplPrepareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout as a child, so the returned view is this
        // layout and the lookup searches inside it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.kpl_prepare_button, this);
        schedulePrepareBtn = view.findViewById(R.id.schedule_prepare_btn);
    }

    public void setTitleBG(int drawable) {
        schedulePrepareBtn.setBackgroundResource(drawable);
    }

    public void setTitleText(String str) {
        schedulePrepareBtn.setText(str);
    }

    public void setOnClick(OnClickListener l) {
        schedulePrepareBtn.setOnClickListener(l);
    }
}
