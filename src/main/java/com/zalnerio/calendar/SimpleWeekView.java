/*
 * Draws each day cell of a single-row week strip on a Canvas through WeekView's drawing hooks,
 * given only each cell's left edge x. onPreviewHook sets mRadius from the cell size and scheme
 * mark mode, and the selection, scheme and text hooks read that radius and the paints set up once
 * in the constructor. Vertical positions come from mTextBaseLine and mItemHeight alone, because
 * every cell starts at the top of the row.
 */
package com.zalnerio.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class SimpleWeekView extends WeekView {

    protected Paint mOutRangeTextPaint = new Paint();
    protected Paint mOutRangeLunarTextPaint = new Paint();
    protected Paint mCurDayCirclePaint = new Paint();
    protected Paint mCurDaySelectPaint = new Paint();
    protected Paint mCurDaySelectedTextPaint = new Paint();

    /**
     * Set by onPreviewHook; it is 0 until that hook runs and keeps its last value when the mark
     * mode is neither text nor dot.
     */
    private float mRadius;
    /**
     * Radius of the scheme dot, 1.5 dp in pixels, independent of cell size.
     */
    private float mRadio;

    /**
     * Scheme paint for text marks and for dots on cells that are not both today and selected.
     */
    private Paint mMarkDefaultTextPaint = new Paint();
    /**
     * Dot paint used only for a day that is today and selected.
     */
    private Paint mMarkSelectTextPaint = new Paint();

    /**
     * Text paints are centre-aligned because drawText receives the cell's horizontal centre; sizes
     * are converted from dp with CalendarUtil.dipToPx.
     */
    public SimpleWeekView(Context context) {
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
     * For an 80 by 90 cell the shorter side is 80, so text mode gives a radius of 28 and dot mode
     * gives 36.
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
     * Returns true on every path.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // There is no y offset, so for a 100-pixel row the centre sits at 50.
        int cy = mItemHeight / 2;
        if (calendar.isCurrentDay()) {
            // today's selection is drawn with a background drawable instead of a circle
            Drawable mImageView = getContext().getResources().getDrawable(R.drawable.calendar_day_bg);
            // The drawable's bounds are the square enclosing the selection circle, truncated to
            // int, so today's background matches the circle's area.
            int left = (int) (cx - mRadius);
            int top = (int) (cy - mRadius);
            int right = (int) (cx + mRadius);
            int buttom = (int) (cy + mRadius);
            // With a null drawable nothing is drawn for today, but true is still returned.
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
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_DOT) {
            // The dot's centre is mRadio plus 5 dp below the shared baseline, so its top edge sits
            // 5 dp under the day number.
            canvas.drawCircle(x + mItemWidth * 1 / 2, mTextBaseLine + mRadio + CalendarUtil.dipToPx(getContext(), 5), mRadio, calendar.isCurrentDay() && isSelected ? mMarkSelectTextPaint : mMarkDefaultTextPaint);
        } else if (mDelegate.getSchemeMarkMode() == CalendarViewDelegate.SCHEME_MARK_MODE_TEXT) {
            // Integer arithmetic: a cell 105 wide starting at x = 210 gives 210 + 94 = 304 for the
            // text centre.
            float mRealWidth = x + mItemWidth * 9 / 10;
            float mRealHeight = mTextBaseLine + mItemHeight / 4;

            canvas.drawText(calendar.getScheme(), mRealWidth, mRealHeight, mMarkDefaultTextPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Every cell shares mTextBaseLine, with no per-row offset.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Selected days skip the today ring because onDrawSelected already drew their background.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDaySelectedTextPaint : mSelectTextPaint);

        } else if (hasScheme) {
            // Today's ring is centred on the row at half the item height, using the same mRadius
            // as the selection circle.
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(cx, mItemHeight / 2, mRadius, mCurDayCirclePaint);
            }
            // Unlike the month cells there is no other-month paint here: today first, then
            // out-of-range, then scheme paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : !isInRange(calendar) ? mOutRangeTextPaint : mSchemeTextPaint);
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(cx, mItemHeight / 2, mRadius, mCurDayCirclePaint);
            }
            // Same precedence as the scheme branch, ending with current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            !isInRange(calendar) ? mOutRangeTextPaint :
                                    mCurMonthTextPaint);
        }
    }
}
