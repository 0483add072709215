/*
 * Placeholder view that inflates kpl_empty_view and shows a tip text taken from its XML
 * attributes, which setTipsText can later replace.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.order.R;

public class KplEmptyView extends RelativeLayout {


    private TextView tipsText;

    public KplEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.kpl_empty_view, this);
        TypedArray tArray = context.obtainStyledAttributes(attrs, com.lanvavel.student.R.styleable.KplEmptyView);
        tipsText = (TextView) view.findViewById(R.id.wlc_empty_tips);
        // Reads the attribute at index 1 of the KplEmptyView styleable; when it is unset,
        // getString returns null and the text shows empty.
        tipsText.setText(tArray.getString(1));
        tArray.recycle();
    }

    public void setTipsText(String s) {
        tipsText.setText(s);
    }
}
