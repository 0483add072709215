/*
 * Declares the settings of a verification-code input: underline height and colors, number of
 * digits, item spacing and selected background. It also sets a listener that receives each text
 * change and the whole code once input completes.
 */
package com.zalnerio.uikit.verify;

import androidx.annotation.ColorRes;

public interface VerificationAction {
    void setBottomLineHeight(int height);//下边线高度

    void setBottomNormalColor(@ColorRes int color);//默认下边线颜色

    void setBottomSelectedColor(@ColorRes int color);//选中后边线颜色

    void setFigures(int figures);//验证码个数

    void setVerCodeMargin(int margin);//item间距

    void setSelectedBackgroundColor(@ColorRes int strokeColorResId);//选中时item背景颜色

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);


    interface OnVerificationCodeChangedListener{
        void onInputCompleted(CharSequence verCode);

        void onVerCodeChanged(CharSequence text, int start, int before, int count);
    }
}
