package com.lanvavel.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view that fills all the space it is given instead of keeping the video's aspect ratio,
 * e.g. as a full-screen background video.
 */
public class KplFullScreenVideoView extends VideoView {

    public KplFullScreenVideoView(Context context) {
        super(context);
    }

    public KplFullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KplFullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /** Sets the size of the surface the video is drawn into. */
    public void setFixedSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }
}
