package com.zalnerio.uikit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A title text that carries an image beside it (its compound drawables), centred as one line.
 */
public class TextImageView extends AppCompatTextView {

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
    }
}
