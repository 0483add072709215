/*
 * FrameLayout that lets one child, chosen with setDragView, be dragged inside its bounds and snap
 * to the nearer side edge when let go. Touches go to a ViewDragHelper whose callback captures only
 * that child, clamps it, and on every move records its position as FrameLayout margins. onLayout
 * reapplies those margins, so a later layout pass keeps the view where it was dragged, and
 * computeScroll drives the snap animation. getX and getY give a view's offset within the nearest
 * enclosing KplDragLayout.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zalnerio.util.log.LogUtil;

/**
 * 拖拽的布局
 */
public class KplDragLayout extends FrameLayout {

    private ViewDragHelper mDragger;
    /**
     * Built from the last drag position; null until the first move, so layout leaves the child
     * alone before then.
     */
    private FrameLayout.LayoutParams dragViewLayoutParams;
    private View mDragView;
    private OnLayoutCompletedListener onLayoutCompletedListener;

    public KplDragLayout(@NonNull Context context) {
        this(context, null);
    }

    public KplDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KplDragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDragger = ViewDragHelper.create(this, 1f, new DraggerCallBack());
    }

    public void setDragView(View dragView) {
        this.mDragView = dragView;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the snap animation is still moving, and each
        // invalidate brings another computeScroll until it ends.
        if (mDragger != null && mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mDragger.processTouchEvent(e);
        // Returning true claims every touch, so the gesture keeps reaching the helper after
        // ACTION_DOWN.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 重新布局时保留拖拽后的位置
        if (dragViewLayoutParams != null && mDragView != null) {
            mDragView.setLayoutParams(dragViewLayoutParams);
        }
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutCompletedListener != null) onLayoutCompletedListener.onLayoutCompleted();
    }

    /**
     * Sums getLeft up the parent chain until it reaches a KplDragLayout; a view at left 10 in a
     * group at left 30 inside this layout gives 40. A null view gives 0.
     */
    public float getX(View view) {
        return view != null ? view.getLeft() + getParentX(view.getParent()) : 0;
    }

    private float getParentX(ViewParent parentView) {
        if (parentView instanceof KplDragLayout) {
            return 0;
        } else if (parentView instanceof ViewGroup) {
            return ((ViewGroup) parentView).getLeft() + getParentX(parentView.getParent());
        }
        return 0;
    }

    public float getY(View view) {
        return view != null ? view.getTop() + getParentY(view.getParent()) : 0;
    }

    private float getParentY(ViewParent parentView) {
        if (parentView instanceof KplDragLayout) {
            return 0;
        } else if (parentView instanceof ViewGroup) {
            return ((ViewGroup) parentView).getTop() + getParentY(parentView.getParent());
        }
        return 0;
    }

    public void setOnLayoutCompletedListener(OnLayoutCompletedListener onLayoutCompletedListener) {
        this.onLayoutCompletedListener = onLayoutCompletedListener;
    }

    public interface OnLayoutCompletedListener {
        void onLayoutCompleted();
    }

    private class DraggerCallBack extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the registered drag view can be captured; with none set, nothing is draggable.
            return child == mDragView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (mDragView != null) {
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - mDragView.getWidth();
                // Clamps left into the range from paddingLeft to width minus child width; with
                // width 1000 and a 200-wide child, left 900 becomes 800.
                return Math.min(Math.max(left, leftBound), rightBound);
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (mDragView != null) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - mDragView.getHeight();
                return Math.min(Math.max(top, topBound), bottomBound);
            }
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range tells the helper the child can move, which lets a drag start even
            // when the child consumes touches itself.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            LogUtil.e("onViewDragStateChanged : state = " + state);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            LogUtil.e("onViewPositionChanged : dx = " + dx + "; dy = " + dy + "; left = " + left + "; top = " + top);
            // Margins are measured from the padding because FrameLayout places children at padding
            // plus margin, so onLayout puts the view back at left, top. The helper also calls this
            // while settling, so the snapped position is recorded too.
            dragViewLayoutParams = new FrameLayout.LayoutParams(changedView.getLayoutParams().width, changedView.getLayoutParams().height);
            dragViewLayoutParams.leftMargin = left - getPaddingLeft();
            dragViewLayoutParams.topMargin = top - getPaddingTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            LogUtil.e("onViewPositionChanged onViewReleased");
            if (releasedChild == mDragView && dragViewLayoutParams != null) {
                // 松手后吸附到较近的左右边缘
                int finalLeft = dragViewLayoutParams.leftMargin + mDragView.getWidth() / 2 > getWidth() / 2 ? getWidth() - mDragView.getWidth() : 0;
                // The vertical position is kept; the margin is turned back into a top coordinate.
                int finalTop = dragViewLayoutParams.topMargin + getPaddingTop();
                mDragger.settleCapturedViewAt(finalLeft, finalTop);
                invalidate();
            }
        }
    }
}
