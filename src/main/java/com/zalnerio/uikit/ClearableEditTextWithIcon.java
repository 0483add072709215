/*
 * An EditText that draws a light underline and shows a clear button as its right compound drawable
 * while it holds text. Each edit reaches manageClearButton through onTextChanged, which switches
 * between addClearButton and removeClearButton. A tap released over the right-hand drawable area
 * empties the field, and an optional left icon stays in both states.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zalnerio.common.R;
import com.zalnerio.util.ScreenUtil;

public class ClearableEditTextWithIcon extends AppCompatEditText implements TextWatcher, OnTouchListener {
    private Drawable deleteImage;
    private Drawable icon;
    private Paint mPaint;

    private boolean isBaseLine = true; // 下划线

    /**
     * When false, edits no longer update the clear button, so it stays as the last manage call
     * left it.
     */
    private boolean isShowDelIcon = true; // 是否显示删除按钮

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        deleteImage = getResources().getDrawable(R.drawable.kpl_edit_delete_icon);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteImage = getResources().getDrawable(R.drawable.kpl_edit_delete_icon);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteImage = getResources().getDrawable(R.drawable.kpl_edit_delete_icon);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#EFF4F4"));
        mPaint.setStrokeWidth(ScreenUtil.dip2px(2));
        setOnTouchListener(this);
        addTextChangedListener(this);
        deleteImage.setBounds(-30, 0, deleteImage.getIntrinsicWidth(), deleteImage.getIntrinsicHeight());
        manageClearButton();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画下划线
        if (isBaseLine) {
            // The line sits one pixel above the bottom edge and stops 5dp short of the right edge,
            // using the 2dp stroke set up in init.
            canvas.drawLine(ScreenUtil.dip2px(0), getHeight() - 1, getWidth() - ScreenUtil.dip2px(5), getHeight() - 1, mPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setShowBaseline(boolean isBaseLine) {
        this.isBaseLine = isBaseLine;
    }

    public void setIconResource(int drawableRes) {
        icon = getResources().getDrawable(drawableRes);
        icon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        manageClearButton();
    }

    public void setDeleteImage(int drawableRes) {
        deleteImage = getResources().getDrawable(drawableRes);
        deleteImage.setBounds(-30, 0, deleteImage.getIntrinsicWidth(), deleteImage.getIntrinsicHeight());
        manageClearButton();
    }

    public void manageClearButton() {
        // Only an empty string counts as empty, so a single space still shows the clear button.
        if (this.getText().toString().equals(""))
            removeClearButton();
        else
            addClearButton();
    }

    public void setDelIcon(boolean isDel) {
        this.isShowDelIcon = isDel;
    }

    public void removeClearButton() {
        setCompoundDrawablePadding(ScreenUtil.dip2px(15));
        // Indexes 1 and 3 re-pass the current top and bottom drawables so only the left and right
        // slots change; icon is null until setIconResource is called, which leaves the left slot
        // empty.
        this.setCompoundDrawablesWithIntrinsicBounds(icon,
                this.getCompoundDrawables()[1],
                null,
                this.getCompoundDrawables()[3]);
    }

    public void addClearButton() {
        setCompoundDrawablePadding(ScreenUtil.dip2px(15));
        this.setCompoundDrawablesWithIntrinsicBounds(icon,
                this.getCompoundDrawables()[1],
                deleteImage,
                this.getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A null right drawable means the clear button is not showing, so the touch is left alone.
        if (getCompoundDrawables()[2] == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The hit area is the strip right of width minus right padding minus the image width: with
        // width 600, padding 20 and a 40px image, a release past x = 540 clears the text.
        if (event.getX() > getWidth() - getPaddingRight() - deleteImage.getIntrinsicWidth()) {
            this.setText("");
            // setText triggers onTextChanged, but that updates the button only when isShowDelIcon
            // is true, so the removal is repeated here.
            removeClearButton();
        }
        // Returning false lets the EditText still handle the touch itself, for example placing the
        // cursor.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isShowDelIcon)
            manageClearButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
