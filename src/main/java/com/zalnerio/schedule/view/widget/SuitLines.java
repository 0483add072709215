/*
 * Draws the fed units as evenly spaced points scaled to the largest value, above a band kept for
 * labels. Each setter stores one option or paint setting and calls invalidate, so onDraw rebuilds
 * the whole chart from the unit list and these fields on every pass.
 */
package com.zalnerio.schedule.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the points fed to it, labels along the bottom. Optionally the area under the line
 * is filled ("cover") and horizontal grid lines divide the value range.
 */
public class SuitLines extends View {

    private final List<Unit> units = new ArrayList<>();
    private boolean lineForm = true;
    private boolean coverLine;
    private float coverAlpha = 1f;
    private int countOfY = 4;
    private boolean showYGrid;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuitLines(Context context) {
        this(context, null);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density: the line is 2 dp wide and the labels are 10
        // dp high.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFFF8542E);
        coverPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(0xFFEEEEEE);
        labelPaint.setColor(0xFF999999);
        labelPaint.setTextSize(10 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list are not drawn; a
     * null list throws at addAll.
     */
    public void feed(List<Unit> units) {
        this.units.clear();
        this.units.addAll(units);
        invalidate();
    }

    /**
     * true: the points are joined by a line; false: only the points are drawn.
     */
    public void setLineForm(boolean lineForm) {
        this.lineForm = lineForm;
        invalidate();
    }

    public void setCoverLine(boolean coverLine) {
        this.coverLine = coverLine;
        invalidate();
    }

    /**
     * Opacity of the cover under the line, 0..1.
     */
    public void setCoverLine(float alpha) {
        this.coverAlpha = alpha;
        invalidate();
    }

    public void setCoverLineColor(int color) {
        coverPaint.setColor(color);
        invalidate();
    }

    /**
     * 0 solid, otherwise dashed.
     */
    public void setLineStyle(int style) {
        // Dashes are 12 px on and 8 px off.
        linePaint.setPathEffect(style == 0 ? null : new DashPathEffect(new float[]{12, 8}, 0));
        invalidate();
    }

    public void setShowYGrid(boolean showYGrid) {
        this.showYGrid = showYGrid;
        invalidate();
    }

    public void setCountOfY(int countOfY) {
        this.countOfY = countOfY;
        invalidate();
    }

    public void setDefaultOneLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Two label heights at the bottom are kept for labels; value 0 and the last grid line sit
        // at bottom.
        float bottom = getHeight() - labelPaint.getTextSize() * 2;
        if (showYGrid && countOfY > 0) {
            for (int i = 0; i <= countOfY; i++) {
                // countOfY + 1 lines run from the top down to bottom: bottom 300 with countOfY 4
                // gives y = 0, 75, 150, 225, 300.
                float y = bottom * i / countOfY;
                canvas.drawLine(0, y, getWidth(), y, gridPaint);
            }
        }
        if (units.isEmpty()) {
            return;
        }
        // Starting at 1 keeps the divisor above zero when every value is 0, and values up to 1 are
        // scaled against 1.
        float max = 1;
        for (Unit u : units) {
            max = Math.max(max, u.value);
        }
        float step = (float) getWidth() / units.size();
        Path line = new Path();
        for (int i = 0; i < units.size(); i++) {
            // Each point is centred in an equal slice of the width: width 400 with 4 units gives
            // step 100 and x = 50, 150, 250, 350. A value of 50 with max 100 and bottom 300 gives
            // y = 150.
            float x = step * i + step / 2;
            float y = bottom - bottom * units.get(i).value / max;
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            canvas.drawText(units.get(i).label, x, getHeight() - labelPaint.getTextSize() / 2, labelPaint);
            if (!lineForm) {
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            }
        }
        if (coverLine) {
            Path cover = new Path(line);
            // Closes the area by dropping from the last point to bottom and running back under the
            // first point.
            cover.lineTo(step * (units.size() - 1) + step / 2, bottom);
            cover.lineTo(step / 2, bottom);
            cover.close();
            // Set at each draw, this replaces the alpha of the colour from setCoverLineColor; a
            // coverAlpha of 0.5 gives 127.
            coverPaint.setAlpha((int) (255 * coverAlpha));
            canvas.drawPath(cover, coverPaint);
        }
        if (lineForm) {
            // Stroked after the cover so the line stays on top of it.
            canvas.drawPath(line, linePaint);
        }
    }
}
