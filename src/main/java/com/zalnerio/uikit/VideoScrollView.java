package com.zalnerio.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view over a video that is taller than the visible window. It reports each scroll, the
 * hidden height above the window (hideY), and when a scroll has come to rest.
 */
public class VideoScrollView extends ScrollView {
    private static final int STOP_CHECK_DELAY = 50;
    private ScrollListener scrollListener;
    private int lastScrollY = -1;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // At rest when the offset did not change since the last check.
            if (getScrollY() == lastScrollY) {
                lastScrollY = -1;
                if (scrollListener != null) {
                    scrollListener.onScrollStop(VideoScrollView.this);
                }
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public VideoScrollView(Context context) {
        super(context);
    }

    public VideoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.scrollOritention(l, t, oldl, oldt);
            scrollListener.hideY(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(stopCheck);
            lastScrollY = getScrollY();
            postDelayed(stopCheck, STOP_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollListener {
        /** The new and the previous scroll offsets. */
        void scrollOritention(int l, int t, int oldl, int oldt);

        /** The scroll has come to rest after the finger was lifted. */
        void onScrollStop(ScrollView view);

        /** y is how many pixels of the content are scrolled off above the window. */
        void hideY(int y);
    }
}
