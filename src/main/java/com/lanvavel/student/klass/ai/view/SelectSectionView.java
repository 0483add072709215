/*
 * A compound view whose selection line slides sideways by a given number of pixels. When the slide
 * ends, the line is hidden and an AnimationEndListener, if set, is told. This class is itself the
 * animation listener, so only onAnimationEnd does work.
 */
package com.lanvavel.student.klass.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.lanvavel.student.R;

public class SelectSectionView extends RelativeLayout implements Animation.AnimationListener {

    private View selectLine;
    public SelectSectionView(Context context) {
        super(context);
        init(context);
    }

    public SelectSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.select_section_layout, this, true);
        selectLine = findViewById(R.id.select_line);
    }

    public void startAnimation(int x, int duration) {
        if (selectLine != null) {
            // The translation is relative to the line's laid-out position: x pixels to the right,
            // or to the left when x is negative, with no vertical movement.
            Animation mAnimation = new TranslateAnimation(0, x, 0, 0);
            mAnimation.setDuration(duration);
            mAnimation.setFillEnabled(true);//使其可以控制
            mAnimation.setFillAfter(true);//使其执行完不会回到原位
            mAnimation.setAnimationListener(this);
            // setAnimation attaches the animation, and startNow sets its start time to the current
            // moment, so it plays from the line's next draw.
            selectLine.setAnimation(mAnimation);
            mAnimation.startNow();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding happens before the listener runs, so the listener sees the line already gone.
        if (selectLine != null)
            selectLine.setVisibility(GONE);
        if (animationEndListener != null)
            animationEndListener.onEnd();
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    public interface AnimationEndListener{
        void onEnd();
    }

    private AnimationEndListener animationEndListener;

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }
}
