/*
 * A vertical drag is taken over only when the first child cannot scroll any further in that
 * direction. While dragging, the child moves by half the finger distance. On release past
 * triggerDistance the child is held at that offset and refresh or loadMore is called; otherwise it
 * snaps back. While refreshing or loadingMore is set, no new drag starts until the matching finish
 * method resets the offset.
 */
package com.lanvavel.util.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame around a scrolling list: pulling the list down from its top starts a refresh, pulling it
 * up at its end starts loading more; the listener is called for each, and finishRefresh /
 * finishLoadMore end them so the next pull can start.
 */
public class RefreshLayout extends FrameLayout {
    /**
     * Finger movement below this many pixels does not start a drag.
     */
    private final int touchSlop;
    /**
     * This is 60 dp in pixels, for example 180 px at density 3, and the child's offset must reach
     * it on release to trigger.
     */
    private final int triggerDistance;
    private RefreshListener refreshListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean loadingMore;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
        resetContent();
    }

    public void finishLoadMore() {
        loadingMore = false;
        resetContent();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetContent() {
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // With no child, or with a refresh or load already running, every touch passes to the
        // child unchanged.
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY is recorded here and later used by onTouchEvent as the origin of the drag.
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward drag counts only at the top, an upward drag only at the end. For
                // example, with touchSlop 24, moving down 30 px at the top starts a pull-down.
                dragging = (dy > touchSlop && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && !content.canScrollVertically(1));
                break;
        }
        // Returning true takes the rest of the gesture away from the child, so later events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) {
            return super.onTouchEvent(ev);
        }
        // Halving the distance gives the pull resistance. A 400 px pull moves the child 200 px,
        // which clears a 180 px trigger.
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // If no listener is set, even a long pull falls through and snaps back.
                if (dy >= triggerDistance && refreshListener != null) {
                    refreshing = true;
                    content.setTranslationY(triggerDistance);
                    refreshListener.refresh();
                } else if (dy <= -triggerDistance && refreshListener != null) {
                    loadingMore = true;
                    content.setTranslationY(-triggerDistance);
                    refreshListener.loadMore();
                } else {
                    resetContent();
                }
                return true;
        }
        // During a drag, other actions such as extra pointers are consumed.
        return true;
    }

    public interface RefreshListener {
        void refresh();

        void loadMore();
    }
}
