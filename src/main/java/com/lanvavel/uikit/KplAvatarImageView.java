/*
 * Image view that draws its content clipped to a rounded rectangle with corner radius 20 on both
 * axes. Every constructor calls init so the Path exists before the first draw.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class KplAvatarImageView extends AppCompatImageView {
    public KplAvatarImageView(Context context) {
        super(context);
        init();
    }

    public KplAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KplAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private Path path;
    private void init(){
        path = new Path();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        float rx = 20;
        float ry = 20;
        //先生成一个圆角矩形路径并裁剪
        path.reset();
        path.addRoundRect(rect,rx,ry, Path.Direction.CW);
        // Clipping must come before super.onDraw, or the image would paint with square corners;
        // the path is reset and reused on each draw.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
