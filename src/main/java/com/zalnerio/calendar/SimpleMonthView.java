/*
 * Draws each day cell of a month grid on a Canvas through MonthView's drawing hooks, with x and y
 * giving the cell's top-left corner. onPreviewHook sets mRadius from the cell size and the
 * delegate's scheme mark mode. onDrawSelected, onDrawText and onDrawScheme all read that shared
 * radius or the shared paints, which the constructor configures once. Per cell, the selection
 * background is a circle or, for today, a drawable; the scheme mark is a dot or text; and the day
 * number's paint is picked by selection, today, range and month.
 */
package com.zalnerio.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class SimpleMonthView extends MonthView {

    protected Paint mOutRangeTextPaint = new Paint();
    protected Paint mOutRangeLunarTextPaint = new Paint();
    protected Paint mCurDayCirclePaint = new Paint();
    protected Paint mCurDaySelectPaint = new Paint();
    protected Paint mCurDaySelectedTextPaint = new Paint();

    /**
     * Radius of the scheme dot, 1.5 dp converted to pixels in the constructor; unlike mRadius it
     * does not depend on cell size.
     */
    private float mRadio;
    /**
     * Set by onPreviewHook from the cell size; it is 0 until that hook runs and keeps its last
     * value when the mark mode is neither text nor dot.
     */
    private float mRadius;
    /**
     * Scheme paint for text marks, and for dots on every cell that is not both today and selected.
     */
    private Paint mMarkDefaultTextPaint = new Paint();
    /**
     * Dot paint used only when the day is both today and selected, so the dot contrasts with
     * today's selection background.
     */
    private Paint mMarkSelectTextPaint = new Paint();

    /**
     * Text paints are centre-aligned because every drawText call passes the cell's horizontal
     * centre as x; sizes are given in dp and converted with CalendarUtil.dipToPx.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleMonthView(Context context) {
        super(context);

        mMarkDefaultTextPaint.setColor(Color.parseColor("#FF604B"));
        mMarkDefaultTextPaint.setTextSize(CalendarUtil.dipToPx(context, 12));
        mMarkDefaultTextPaint.setAntiAlias(true);
        mMarkDefaultTextPaint.setFakeBoldText(true);
        mMarkDefaultTextPaint.setAntiAlias(true);
        mMarkDefaultTextPaint.setTextAlign(Paint.Align.CENTER);

        mMarkSelectTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mMarkSelectTextPaint.setTextSize(CalendarUtil.dipToPx(context, 12));
        mMarkSelectTextPaint.setAntiAlias(true);
        mMarkSelectTextPaint.setFakeBoldText(true);
        mMarkSelectTextPaint.setAntiAlias(true);
        mMarkSelectTextPaint.setTextAlign(Paint.Align.CENTER);

        mOutRangeTextPaint.setAntiAlias(true);
        mOutRangeTextPaint.setTextAlign(Paint.Align.CENTER);
        mOutRangeTextPaint.setColor(0xFFc7c7c7);
        mOutRangeTextPaint.setFakeBoldText(true);
        mOutRangeTextPaint.setTextSize(CalendarUtil.dipToPx(context, 16));

        mOutRangeLunarTextPaint.setAntiAlias(true);
        mOutRangeLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        mOutRangeLunarTextPaint.setColor(0xFFc7c7c7);
        mOutRangeLunarTextPaint.setFakeBoldText(true);
        mOutRangeLunarTextPaint.setTextSize(CalendarUtil.dipToPx(context, 16));

        mCurDayCirclePaint.setAntiAlias(true);
        mCurDayCirclePaint.setStyle(Paint.Style.STROKE);
        mCurDayCirclePaint.setStrokeWidth(2);
        mCurDayCirclePaint.setColor(0xFFf8542e);

        mCurDaySelectPaint.setAntiAlias(true);
        mCurDaySelectPaint.setStyle(Paint.Style.FILL);
        mCurDaySelectPaint.setColor(0xFFf95b47);

        mCurDaySelectedTextPaint.setAntiAlias(true);
        mCurDaySelectedTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurDaySelectedTextPaint.setStyle(Paint.Style.FILL);
        mCurDaySelectedTextPaint.setColor(0xFFffffff);
        mCurDaySelectedTextPaint.setFakeBoldText(true);
        mCurDaySelectedTextPaint.setTextSize(CalendarUtil.dipToPx(context, 16));

        mRadio = CalendarUtil.dipToPx(getContext(), 1.5f);
    }

    /**
     * Radius is a fraction of the shorter cell side: for a 120 by 100 cell, text mode gives 100 *
     * 0.35 = 35 and dot mode gives 100 * 0.45 = 45.
     */
    @Override
    protected void onPreviewHook() {
        if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_TEXT) {
            mRadius = Math.min(mItemWidth, mItemHeight) * 0.35f;
        } else if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_DOT) {
            mRadius = Math.min(mItemWidth, mItemHeight) * 0.45f;
        }
    }

    /**
     * Centres the selection on the cell, e.g. a 120 by 100 cell at (240, 100) is centred on (300,
     * 150); returns true on every path.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (calendar.isCurrentDay()) {
            // today's selection is drawn with a background drawable instead of a circle
            Drawable mImageView = getContext().getResources().getDrawable(R.drawable.calendar_day_bg);

            // The bounds are the square enclosing a circle of radius mRadius, truncated to int, so
            // today's drawable covers the same area as the circle drawn for other days.
            int left = (int) (cx - mRadius);
            int top = (int) (cy - mRadius);
            int right = (int) (cx + mRadius);
            int buttom = (int) (cy + mRadius);
            // When the drawable is null nothing is drawn for today, yet true is still returned.
            if (mImageView != null) {
                mImageView.setBounds(left, top, right, buttom);
                mImageView.draw(canvas);
            }
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Dot mode centres a circle of radius mRadio horizontally, with its centre mRadio plus 5
        // dp below the text baseline, so the dot's top edge sits 5 dp under the day number.
        if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_DOT) {
            canvas.drawCircle(x + mItemWidth * 1 / 2, mTextBaseLine + y + mRadio + CalendarUtil.dipToPx(getContext(), 5), mRadio, calendar.isCurrentDay() && isSelected ? mMarkSelectTextPaint : mMarkDefaultTextPaint);
        } else if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_TEXT) {
            // Integer arithmetic: a cell 105 wide at x = 0 gives 105 * 9 / 10 = 94, so the
            // centre-aligned scheme text sits near the right edge.
            float mRealWidth = x + mItemWidth * 9 / 10;
            // The text mark's baseline is a quarter cell height below the day number's baseline.
            float mRealHeight = mTextBaseLine + y + mItemHeight / 4;

            canvas.drawText(calendar.getScheme(), mRealWidth, mRealHeight, mMarkDefaultTextPaint);
        }
    }

    /**
     * Handles three cases in priority order: selected, then has a scheme, then plain.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Selected days get no today ring, because onDrawSelected has already painted their
        // background.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDaySelectedTextPaint : mSelectTextPaint);

        } else if (hasScheme) {
            // Today's outline ring uses the same mRadius as the selection circle, so both line up.
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(cx, y + mItemHeight / 2, mRadius, mCurDayCirclePaint);
            }
            // Paint precedence: today first, then days outside the range, then scheme paint for
            // current-month days and other-month paint otherwise, so an out-of-range scheme day
            // loses its scheme colour.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : !isInRange(calendar) ? mOutRangeTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(cx, y + mItemHeight / 2, mRadius, mCurDayCirclePaint);
            }
            // Same precedence as the scheme branch, with current-month paint in place of scheme
            // paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            !isInRange(calendar) ? mOutRangeTextPaint :
                                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
