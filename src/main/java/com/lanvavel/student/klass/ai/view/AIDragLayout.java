/*
 * A FrameLayout that lets the user drag any child whose tag was registered through setDragViewTag,
 * using ViewDragHelper. Each move clamps the child inside the layout and records new LayoutParams
 * whose margins match the drop point. onLayout applies those params, so later layout passes keep
 * the child where it was left, and then notifies the OnLayoutCompletedListener. getX and getY give
 * a nested view's offset relative to this layout.
 */
package com.lanvavel.student.klass.ai.view;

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

import java.util.ArrayList;
import java.util.List;

public class AIDragLayout extends FrameLayout {

    private ViewDragHelper mDragger;
    private View mDragView;
    private View endView;
    private View startView;
    private FrameLayout.LayoutParams dragViewLayoutParams;
    private View draggedView;
    private OnLayoutCompletedListener onLayoutCompletedListener;
    /**
     * Tags that make a child capturable. Only membership matters, so adding a duplicate changes
     * nothing.
     */
    private List<String> tags = new ArrayList<>();

    public AIDragLayout(@NonNull Context context) {
        this(context,null);
    }

    public AIDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AIDragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // A sensitivity of 1.0 keeps the helper's normal touch slop. The callback decides which
        // children may move and how far.
        mDragger = ViewDragHelper.create(this, 1.0f, new DraggerCallBack());
    }

    public void setDragView(View mDragView) {
        this.mDragView = mDragView;
    }

    public void setDragStartView(View startView){
        this.startView = startView;
    }

    public void setDragEndView(View endView){
        this.endView = endView;
    }

    public void setDragViewTag(String tag) {
        this.tags.add(tag);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances any settle animation by one frame. invalidate makes
        // computeScroll run again until settling ends.
        if (mDragger != null && mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take over the gesture once it sees a drag start on a capturable child.
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragger.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture, so the helper sees
        // every move event.
        return true;
    }

    private class DraggerCallBack extends ViewDragHelper.Callback{

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // List.contains compares tags with equals. A child with no tag is never captured.
            return child.getTag() != null && tags.contains(child.getTag());
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (child != null) {
                int leftBound = getPaddingLeft();
                int rightBound = getWidth() - child.getWidth();
                // Example: with a layout 500 wide, a child 100 wide and a left padding of 20, a
                // left of -10 becomes 20 and a left of 450 becomes 400. The right bound ignores
                // right padding.
                return Math.min(Math.max(left, leftBound), rightBound);
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (child != null) {
                int topBound = getPaddingTop();
                int bottomBound = getHeight() - child.getHeight();
                return Math.min(Math.max(top, topBound), bottomBound);
            }
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper intercept a drag even when the child itself is
            // clickable.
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
            // Fresh params are built on every move from the child's width and height. The margins
            // are the offset from the padded edge, which is the inset that FrameLayout applies
            // again during layout.
            dragViewLayoutParams = new FrameLayout.LayoutParams(changedView.getLayoutParams().width, changedView.getLayoutParams().height);
            draggedView = changedView;
            dragViewLayoutParams.leftMargin = left - getPaddingLeft();
            dragViewLayoutParams.topMargin = top - getPaddingTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            LogUtil.e("onViewPositionChanged " + "onViewReleased");

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The saved params go on the view that was dragged. This must happen
        // before super.onLayout places the children.
        if (dragViewLayoutParams != null && draggedView != null)
            draggedView.setLayoutParams(dragViewLayoutParams);
        super.onLayout(changed, l, t, r, b);
        // Fires after every layout pass, including the passes that apply a dragged view's saved
        // margins.
        if (onLayoutCompletedListener != null)
            onLayoutCompletedListener.onLayoutCompleted();
    }

    /**
     * Adds the view's left to each ancestor's left up to, but not including, the first
     * AIDragLayout. Example: a view at 30 inside a group at 100 gives 130. getLeft ignores
     * translation and scrolling.
     */
    public float getX(View view) {
        if (view == null)
            return 0;
        return view.getLeft() + getParentX(view.getParent());
    }

    private float getParentX(ViewParent viewParent) {
        // The sum stops at an AIDragLayout or at a parent that is not a ViewGroup, such as the
        // window root.
        if (viewParent instanceof AIDragLayout) return 0;
        else if (viewParent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) viewParent;
            return parentViewGroup.getLeft() + getParentX(viewParent.getParent());
        } else return 0;
    }

    public float getY(View view) {
        if (view == null)
            return 0;
        return view.getTop() + getParentY(view.getParent());
    }

    private float getParentY(ViewParent viewParent) {
        if (viewParent instanceof AIDragLayout) return 0;
        else if (viewParent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) viewParent;
            return parentViewGroup.getTop() + getParentY(viewParent.getParent());
        } else return 0;
    }


    public interface OnLayoutCompletedListener {
        void onLayoutCompleted();
    }

    public void setOnLayoutCompletedListener(OnLayoutCompletedListener onLayoutCompletedListener) {
        this.onLayoutCompletedListener = onLayoutCompletedListener;
    }
}
