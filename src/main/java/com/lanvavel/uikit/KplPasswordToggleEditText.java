/*
 * Password field with a toggle icon in the right compound drawable slot. A press inside the icon
 * strip flips isShowPwd. Every touch then re-applies the mode through switchPwdMode, which picks
 * the icon and switches between plain and masked text. Focus changes also pick the icon, based on
 * whether there is text. setShakeAnimation attaches a short horizontal shake.
 */
package com.lanvavel.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.lanvavel.student.R;

public class KplPasswordToggleEditText extends AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener {

    private Drawable mToggleDrawableOpen;
    private Drawable mToggleDrawableClose;

    private boolean isShowPwd = false;

    public KplPasswordToggleEditText(Context context) {
        this(context, null);
    }

    public KplPasswordToggleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public KplPasswordToggleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        mToggleDrawableOpen = ContextCompat.getDrawable(getContext(), R.drawable.kpl_pwd_toggle_open);
        // The bounds are needed because setCompoundDrawables draws with them. Both icons are
        // scaled to 80%, so a 30x30 icon becomes 24x24; the closed one starts 4 px lower.
        mToggleDrawableOpen.setBounds(0,0, (int) (mToggleDrawableOpen.getIntrinsicWidth() * 0.8), (int) (mToggleDrawableOpen.getIntrinsicHeight() * 0.8));

        mToggleDrawableClose = ContextCompat.getDrawable(getContext(), R.drawable.kpl_pwd_toggle_close);
        mToggleDrawableClose.setBounds(0,4, (int) (mToggleDrawableClose.getIntrinsicWidth() * 0.8), (int) (mToggleDrawableClose.getIntrinsicHeight() * 0.8));

        // Puts the closed icon in place, so the right slot is filled from the start.
        setToggleIconVisible(false);

        setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The hit strip is the close icon's full intrinsic width left of the right
                // padding, not its scaled bounds. With width 600, padding 20 and a 30 px icon, x
                // must lie between 550 and 580.
                boolean pullOperation = event.getX() > (getWidth() - getPaddingRight() - mToggleDrawableClose.getIntrinsicWidth()) && event.getX() < (getWidth() - getPaddingRight());
                if (pullOperation) {
                    isShowPwd = !isShowPwd;
                }
            }
        }

        // Runs on every touch event, not only on toggles, so it also replaces the icon chosen by
        // onFocusChange.
        switchPwdMode();
        return super.onTouchEvent(event);
    }

    public void switchPwdMode(){
        setToggleIconVisible(isShowPwd);
        if (isShowPwd) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            postInvalidate();
            CharSequence text = getText();
            if (text != null) {
                // An EditText holds Editable text, which is Spannable. The cursor is put back at
                // the end after the switch.
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            postInvalidate();
            setSelection(getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focus with text shows the open icon; focus without text, or losing focus, shows the
            // closed one.
            setToggleIconVisible(getText().length() > 0);
        } else {
            setToggleIconVisible(false);
        }
    }

    public void setToggleIconVisible(boolean visible) {
        Drawable drawable = visible ? mToggleDrawableOpen : mToggleDrawableClose;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }

    public void setShakeAnimation(){
        this.setAnimation(shakeAnimation(3));
    }


    /**
     * @param counts 晃动次数
     * @return 晃动动画
     */
    public Animation shakeAnimation(int counts){
        Animation translateAnimation = new TranslateAnimation(0,10,0,0);
        // The cycle interpolator runs the 10 px move back and forth counts times within 500 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
}
