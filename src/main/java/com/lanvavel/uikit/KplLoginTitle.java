/*
 * Two-tab login header: two clickable titles plus a tips line, all inflated into this layout and
 * first filled from styled XML attributes. Selecting a tab, by touch or through setType, makes it
 * the large dark title, shrinks and greys the other, and reports 1 or 2 to the TitleClickListener.
 * The setters let callers change texts, colours and the tips click handler afterwards.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Login title.
 */
public class KplLoginTitle extends LinearLayout implements View.OnClickListener {

    /**
     * Optional; when it is null, the selection is applied without a report.
     */
    TitleClickListener titleClickListener;

    public KplLoginTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attributes are read by position in the KplLoginTitle styleable array, so the indices
        // below depend on that array's attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplLoginTitle);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.kpl_login_title, KplLoginTitle.this);
            loginTitleOne = view.findViewById(R.id.login_title_one);
            loginTitleOne.setOnClickListener(this);
            // Indices 1 and 0 are read without hasValue, so a missing attribute sets a null text,
            // which shows as an empty label.
            loginTitleOne.setText(typedArray.getString(1));
            // Sizes are read as plain floats and applied in sp. The 14 default is not reached
            // because hasValue is checked first.
            if (typedArray.hasValue(6))
                loginTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedArray.getFloat(6, 14));
            if (typedArray.hasValue(2))
                loginTitleOne.setTextColor(typedArray.getColor(2, getResources().getColor(com.zalnerio.order.R.color.colorGray)));
            loginTitleTwo = view.findViewById(R.id.login_title_two);
            loginTitleTwo.setOnClickListener(this);
            if (typedArray.hasValue(3))
                loginTitleTwo.setText(typedArray.getString(3));
            if (typedArray.hasValue(5))
                loginTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedArray.getFloat(5, 14));
            if (typedArray.hasValue(4))
                loginTitleTwo.setTextColor(typedArray.getColor(4, getResources().getColor(com.zalnerio.order.R.color.colorGray)));
            loginTips = view.findViewById(R.id.login_tips);
            loginTips.setText(typedArray.getString(0));
        }
        // The array is recycled after all reads, whether or not an inflater was available.
        typedArray.recycle();
    }

    private TextView loginTitleOne;

    private TextView loginTitleTwo;

    private TextView loginTips;

    public void setTitle(String title) {
        // These null checks cover the case where no inflater was found and the views were never
        // looked up.
        if (loginTitleOne != null) {
            loginTitleOne.setText(title);
        }
    }

    public void setTitleRight(String title) {
        if (loginTitleTwo != null) {
            loginTitleTwo.setText(title);
        }
    }

    public void setTitleColor(int color) {
        if (loginTitleOne != null) {
            loginTitleOne.setTextColor(color);
        }
    }

    public void setTitleRightColor(int color) {
        if (loginTitleTwo != null) {
            loginTitleTwo.setTextColor(color);
        }

    }

    public void setTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }


    public void setTips(String titleTip) {
        if (loginTips != null) {
            loginTips.setText(titleTip);
        }
    }

    public void setTipsColor(int color) {
        if (loginTips != null) {
            loginTips.setTextColor(color);
        }
    }

    public void setTipsClickListener(View.OnClickListener listener) {
        if (loginTips != null) {
            loginTips.setOnClickListener(listener);
        }
    }

    /**
     * Gives the same result as tapping the matching title, including the listener callback; any
     * other value changes nothing. setTextSize with a bare number uses sp.
     */
    public void setType(int targetType) {
        if (targetType == 1) {
            loginTitleOne.setTextSize(24);
            loginTitleOne.setTextColor(Color.parseColor("#39393A"));
            loginTitleTwo.setTextSize(18);
            loginTitleTwo.setTextColor(Color.parseColor("#9B9B9D"));
            if (titleClickListener != null) {
                titleClickListener.onClick(1);
            }
        } else if (targetType == 2) {
            loginTitleTwo.setTextSize(24);
            loginTitleTwo.setTextColor(Color.parseColor("#39393A"));
            loginTitleOne.setTextSize(18);
            loginTitleOne.setTextColor(Color.parseColor("#9B9B9D"));
            if (titleClickListener != null) {
                titleClickListener.onClick(2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // For example, tapping the second title sets it to 24 sp and the first to 18 sp, then
        // calls onClick(2).
        if (v.getId() == R.id.login_title_one) {
            loginTitleOne.setTextSize(24);
            loginTitleOne.setTextColor(Color.parseColor("#39393A"));
            loginTitleTwo.setTextSize(18);
            loginTitleTwo.setTextColor(Color.parseColor("#9B9B9D"));
            if (titleClickListener != null) {
                titleClickListener.onClick(1);
            }
        } else if (v.getId() == R.id.login_title_two) {
            loginTitleTwo.setTextSize(24);
            loginTitleTwo.setTextColor(Color.parseColor("#39393A"));
            loginTitleOne.setTextSize(18);
            loginTitleOne.setTextColor(Color.parseColor("#9B9B9D"));
            if (titleClickListener != null) {
                titleClickListener.onClick(2);
            }
        }

    }

    public interface TitleClickListener {
        public void onClick(int type);
    }


}
