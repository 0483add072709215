/*
 * Horizontal scroll view that passes each change of scroll position, with new and old offsets, to
 * one optional listener.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvavel.uikit.CustomHorizontalScrollView;

/**
 * @tips：可监听的ScrollView
 */
public class ObservableScrollView extends CustomHorizontalScrollView {
    /**
     * Only one listener is held, so setting another replaces it, and null turns forwarding off.
     */
    public ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Base handling runs before the listener is told, so the view's own scroll handling is
        // kept.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView observableScrollView, int l, int t, int oldl, int oldt);
    }
}
