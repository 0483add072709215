/*
 * Shows a picture that can be zoomed and panned by combining two matrices. baseMatrix fits the
 * picture centred into the view, zoomMatrix holds the user's zoom and pan on top of it, and their
 * product in drawMatrix becomes the image matrix. Pinch, drag and double-tap gestures change
 * zoomMatrix, then apply() centres the picture or pins it to the view's edges and pushes the
 * result. A new drawable resets the zoom and refits; a size change refits but keeps the zoom.
 */
package com.zalnerio.uikit.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view whose picture can be zoomed: it starts fitted to the view, pinching zooms between
 * 1x and 4x, a double tap switches between 1x and 2x, and a zoomed picture can be dragged.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only uniform scales and translations, so its x scale is the zoom relative to the
     * fitted size.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the base class directly because this class's own setScaleType ignores every call,
        // which keeps the view in matrix mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom to 1..4 and turns it back into a step: at zoom 3.5
                // with a pinch factor of 1.5, 5.25 is clamped to 4, and the step is 4/3.5, about
                // 1.14, applied around the fingers' focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed picture moves; at 1x the drag is consumed without effect. The
                // distances are scroll amounts, the opposite of the finger's motion, hence the
                // negation.
                if (getScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to the fitted state; at 1x the picture is doubled
                // around the tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    /**
     * Reads only the zoom part, not baseMatrix, so the 1..4 bounds are relative to the fitted
     * picture.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Final field initialisers run only after the super constructor returns, which is why the
        // matrix can still be null here.
        if (zoomMatrix == null) {
            // Called from the base constructor; onSizeChanged fits the picture later.
            return;
        }
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the picture into the view, centred (the 1x state). */
    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view is scaled by 0.5
        // and moved down 250 px.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps a zoomed picture over the view, then shows base and zoom together. */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        // Base first, then zoom, so the zoom's focus points and pan are in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // On each axis, a picture no larger than the view is centred, and a larger one moves
            // only when an edge has come inside the view. For a view 1000 wide, a 600-wide picture
            // at left 300 gets dx = 200 - 300 = -100; a 2000-wide picture at left 100 also gets
            // -100.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into zoomMatrix as well, so later gestures start from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed through the image matrix.
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returns true always, so the view keeps receiving the rest of each gesture after the down
        // event.
        return true;
    }
}
