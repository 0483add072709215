/*
 * An EditText that claims touch gestures from its parent while its text scrolls. On ACTION_DOWN
 * the flag clears, and onTouchEvent asks the parent not to intercept. When the text reaches its
 * top (0) or bottom (mOffsetHeight), onScrollChanged lets the parent intercept again and sets the
 * flag. dispatchTouchEvent then turns each later event into a cancel until the next down.
 */
package com.zalnerio.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText {
    private boolean mBottomFlag = false;
    private int mOffsetHeight;

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Maximum vertical scroll: text layout height plus vertical padding minus view height. For
        // example, 600 + 20 + 20 - 300 = 340.
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop()
                + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBottomFlag = false;
            }

            if (mBottomFlag) {
                event.setAction(MotionEvent.ACTION_CANCEL); // inactivate next events
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean performClick() {

        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            boolean flag = super.onTouchEvent(event);
            if (!mBottomFlag) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (!flag && event.getAction() == MotionEvent.ACTION_UP) {
                // Reports a click for an ACTION_UP that super did not consume.
                performClick();
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {

        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (vert == mOffsetHeight || vert == 0) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
    }

}
