/*
 * Placeholder for empty screens: inflates a layout holding a tip text and an icon, fills both from
 * XML attributes, and lets code change them later.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.R;

public class KplEmptyView extends RelativeLayout {
    private TextView tipsText;
    private final ImageView tipsIcon;

    public KplEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.kpl_empty_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplEmptyView);

        tipsText = (TextView) view.findViewById(R.id.wlc_empty_tips);
        // A missing tips_text attribute yields null, leaving the text empty.
        tipsText.setText(typedArray.getString(R.styleable.KplEmptyView_tips_text));

        tipsIcon = (ImageView) view.findViewById(R.id.wlc_empty_tips_icon);
        Drawable tips_icon = typedArray.getDrawable(R.styleable.KplEmptyView_tips_icon);
        // Without tips_icon the layout's own image is kept.
        if (tips_icon != null) {
            tipsIcon.setImageDrawable(tips_icon);
        }

        typedArray.recycle();
    }

    public void setTipsText(String tipsString) {
        tipsText.setText(tipsString);
    }

    public void setTipsIcon(int drawableId) {
        tipsIcon.setImageResource(drawableId);
    }

}
