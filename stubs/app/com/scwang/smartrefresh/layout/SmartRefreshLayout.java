// Stand-in for the unserved SmartRefreshLayout 1.x: a plain pull-to-refresh layout. Its children
// are an optional RefreshHeader view, the content and an optional RefreshFooter view. Pulling the
// content down from its top past the header height (or autoRefresh) starts a refresh and calls the
// OnRefreshListener; pulling it up at its end, or scrolling it to its end, starts loading more and
// calls the OnLoadMoreListener. finishRefresh/finishLoadMore close the header/footer again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private RefreshState state = RefreshState.None;
    /** Positive: the content is moved down (header shown); negative: moved up (footer shown). */
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int defaultExtent;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtent = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (footer == null) {
            ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
            addView(classicsFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer = classicsFooter;
        }
        if (header != null) {
            header.onInitialized(new RefreshKernel() {
                @Override
                public RefreshLayout getRefreshLayout() {
                    return SmartRefreshLayout.this;
                }
            }, defaultExtent, defaultExtent * 2);
        }
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Auto load: the content was scrolled to its end.
            if (enableAutoLoadMore && content != null && content.canScrollVertically(-1)
                    && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(contentHeight, height) : contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(0, offset, w, offset + h);
            } else if (header != null && child == header.getView()) {
                child.layout(0, offset - h, w, offset);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height + offset, w, height + offset + h);
            } else {
                child.layout(0, 0, w, h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && state == RefreshState.None;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int move = (int) (dy / 2);
                if (move > 0 && enableRefresh) {
                    moveTo(move);
                    if (header != null) {
                        header.onMoving(true, move / (float) headerHeight(), move, headerHeight(), headerHeight() * 2);
                    }
                } else if (move < 0 && enableLoadMore) {
                    moveTo(move);
                } else {
                    moveTo(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > 0 && offset >= headerHeight()) {
                    if (header != null) {
                        header.onReleased(this, headerHeight(), headerHeight() * 2);
                    }
                    startRefresh();
                } else if (offset < 0 && -offset >= footerHeight() / 2) {
                    startLoadMore();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return true;
    }

    private int headerHeight() {
        return header != null && header.getView().getMeasuredHeight() > 0 ? header.getView().getMeasuredHeight() : defaultExtent;
    }

    private int footerHeight() {
        return footer != null && footer.getView().getMeasuredHeight() > 0 ? footer.getView().getMeasuredHeight() : defaultExtent;
    }

    /**
     * Jumps straight to the new offset with one relayout, unlike SmartRefreshLayout, which
     * animates the content to the new offset.
     */
    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) {
            header.onStateChanged(this, old, newState);
        }
    }

    private void startRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return;
        }
        moveTo(headerHeight());
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), headerHeight() * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) {
            return;
        }
        moveTo(-footerHeight());
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = header != null ? header.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveTo(0);
                    setState(RefreshState.None);
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = footer instanceof ClassicsFooter ? ((ClassicsFooter) footer).getFinishDuration() : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveTo(0);
                    setState(RefreshState.None);
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // This layout has no over-scroll bounce.
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Pulls are taken from the touch events only, never from nested scrolling.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Setting a load-more listener turns load-more on unless the caller chose it.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }
}
