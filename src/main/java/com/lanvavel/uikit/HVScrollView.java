/*
 * Lets touches reach the child until a move passes the touch slop, then takes over the gesture and
 * scrolls by the finger's movement. Every scroll, scrollBy included, goes through the clamping
 * scrollTo, so the view never shows past the child's edges.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame whose one child may be larger than the frame in both directions; dragging scrolls it
 * horizontally and vertically within the child's size.
 */
public class HVScrollView extends FrameLayout {
    private final int touchSlop;
    private float lastX;
    private float lastY;
    /**
     * True from the move that passes the slop until the gesture ends; while it is true, events go
     * to onTouchEvent instead of the child.
     */
    private boolean dragging;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The child is measured without limits, so it keeps its own size in both directions.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // A fixed size in the layout params is kept exactly; match_parent or wrap_content
        // (negative values) get the parent's size only as a hint, with no limit.
        int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentWidthMeasureSpec), MeasureSpec.UNSPECIFIED);
        int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        // A tap without movement is never intercepted, so the child still gets clicks.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached on a down that no child took; returning true claims the rest of the
                // gesture.
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger: moving it 20 px left (lastX 300, x 280) scrolls
                // right by 20.
                scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // A 2000 px wide child in a 1080 px view gives maxX 920, so scrollTo(1000, y) stops at 920
        // and scrollTo(-50, y) stops at 0; a child smaller than the view gives 0 and cannot
        // scroll.
        int maxX = Math.max(0, child.getWidth() - getWidth());
        int maxY = Math.max(0, child.getHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }
}
