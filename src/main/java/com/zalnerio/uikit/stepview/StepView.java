/*
 * Draws a horizontal progress indicator: step_count steps (default 4, at least 1) are spread
 * evenly between the paddings, each a numbered circle, with lines joining neighbours. currentStep
 * starts at 0. nextStep and prevStep change it by one and redraw, and onDraw colours everything up
 * to it as done.
 */
package com.zalnerio.uikit.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalnerio.common.R;

/**
 * A row of numbered steps joined by lines. The steps up to the current one are highlighted;
 * nextStep and prevStep move the current step by one, within the first and the last step.
 */
public class StepView extends View {
    private static final int COLOR_DONE = 0xFFF8542E;
    private static final int COLOR_TODO = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int stepCount;
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepView);
        stepCount = Math.max(1, a.getInt(R.styleable.StepView_step_count, 4));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void nextStep() {
        if (currentStep < stepCount - 1) {
            currentStep++;
            invalidate();
        }
    }

    public void prevStep() {
        if (currentStep > 0) {
            currentStep--;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 32dp plus the vertical padding; the width follows the parent's spec.
        int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 10 * density;
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // Centres run from one radius inside the left padding to one radius inside the right. At
        // 300 px wide, density 1, no padding and 4 steps, the centres fall at 10, 103.3, 196.7 and
        // 290.
        float step = stepCount > 1 ? (right - left) / (stepCount - 1) : 0;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < stepCount - 1; i++) {
            // Line i joins steps i and i+1, and it counts as done only once the step after it is
            // reached.
            paint.setColor(i < currentStep ? COLOR_DONE : COLOR_TODO);
            canvas.drawLine(left + i * step, cy, left + (i + 1) * step, cy, paint);
        }
        for (int i = 0; i < stepCount; i++) {
            // A single step has no spacing and is placed at the horizontal centre.
            float cx = stepCount > 1 ? left + i * step : getWidth() / 2f;
            paint.setColor(i <= currentStep ? COLOR_DONE : COLOR_TODO);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            // Shifting the baseline by half of ascent plus descent centres the number vertically
            // in the circle.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
