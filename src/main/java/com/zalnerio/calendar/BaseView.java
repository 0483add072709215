package com.zalnerio.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Common part of a month page and a week page: the paints, the cell size, the days shown and the
 * tap on a day.
 */
abstract class BaseView extends View {

    CalendarViewDelegate mDelegate;

    /**
     * Days of the month shown, days of other months, days with a scheme, the selected day, today.
     */
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();

    /**
     * Fill behind the selected day.
     */
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;

    /**
     * Baseline of a day number, from the top of its row.
     */
    protected float mTextBaseLine;

    List<Calendar> mItems;

    private float mDownX, mDownY;
    private final int mTouchSlop;

    BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initTextPaint(mCurMonthTextPaint, 0xFF333333);
        initTextPaint(mOtherMonthTextPaint, 0xFFC7C7C7);
        initTextPaint(mSchemeTextPaint, 0xFF333333);
        initTextPaint(mSelectTextPaint, 0xFFFFFFFF);
        initTextPaint(mCurDayTextPaint, 0xFFF8542E);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFFF95B47);
    }

    private void initTextPaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setColor(color);
        paint.setTextSize(CalendarUtil.dipToPx(getContext(), 16));
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mItemHeight = delegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    /**
     * Puts the current marks on the days; called before each drawing.
     */
    final void prepareDraw() {
        for (Calendar calendar : mItems) {
            mDelegate.updateCalendarScheme(calendar);
        }
        onPreviewHook();
    }

    boolean isSelected(Calendar calendar) {
        return calendar.equals(mDelegate.mSelectedCalendar);
    }

    protected final boolean isInRange(Calendar calendar) {
        return CalendarUtil.isCalendarInRange(calendar, mDelegate);
    }

    /**
     * Called before the cells are drawn, once their size is known.
     */
    protected abstract void onPreviewHook();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop
                        && mItemWidth > 0) {
                    int column = Math.min(6, (int) (event.getX() / mItemWidth));
                    int index = (int) (event.getY() / mItemHeight) * 7 + column;
                    if (index >= 0 && index < mItems.size()) {
                        mDelegate.mCalendarView.onDayClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
