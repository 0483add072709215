/*
 * Provides a pull-to-refresh header for the SmartRefreshLayout library whose only content is a
 * Lottie animation view inflated from a layout resource. While the user drags, onMoving scales
 * that view with the pull fraction and plays the animation once when the pull reaches full height.
 * Entering the Refreshing state loops the animation, and release pauses whatever is running. The
 * hasSetPullDownAnim flag, shared by onMoving and onFinish, keeps that single play from restarting
 * on every move event within one pull.
 */
package com.zalnerio.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.zalnerio.common.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Found by id in the inflated layout; every animation call in the class goes through it.
     */
    private LottieAnimationView mImage;
    /**
     * True once the full-height animation has started in the current pull; cleared when the pull
     * drops below full height or the refresh finishes.
     */
    private boolean hasSetPullDownAnim = false;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views to the header, so the
        // returned view is the header itself.
        View rootView = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        mImage = rootView.findViewById(R.id.image);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState){
            case None:
            case PullDownToRefresh:
                break;
            case Refreshing:
                // The repeat count stays infinite until the next pull reaches full height, where
                // onMoving sets it back to play once.
                mImage.setRepeatCount(LottieDrawable.INFINITE);
                mImage.playAnimation();
                break;
            case ReleaseToRefresh:
                break;
            case RefreshFinish:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Resetting here lets the next pull trigger the one-time play again even if it never
        // dropped below full height. Returning 0 asks the layout for no extra time before it
        // closes.
        hasSetPullDownAnim = false;
        return 0;

    }
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int     height, int maxDragHeight) {
        //滑动拉伸
        if (percent < 1){
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
            if (hasSetPullDownAnim){
                hasSetPullDownAnim = false;
            }
        }

        // Example: move events at 0.9, 1.05 and 1.2 play the animation once, at 1.05; a drop to
        // 0.8 re-arms it.
        if (percent >= 1 && !hasSetPullDownAnim){
            mImage.setRepeatCount(0);
            mImage.playAnimation();
            hasSetPullDownAnim = true;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
        // Pauses rather than stops, so the animation keeps its current frame.
        if (mImage != null && mImage.isAnimating()){
            mImage.pauseAnimation();
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }
}
