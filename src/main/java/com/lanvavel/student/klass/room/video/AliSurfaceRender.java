/*
 * Converts each I420 frame to ARGB pixels in a reused bitmap, then draws that bitmap centered on
 * the TextureView's canvas, scaled to cover the view, rotated and optionally flipped. Frames are
 * dropped until onStart has been called. onInitialize drops the cached bitmap, so the next frame
 * allocates a fresh one.
 */
package com.lanvavel.student.klass.room.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.TextureView;

import io.agora.rtc.mediaio.MediaIO;

/**
 * Draws the local camera's I420 frames, handed over as byte arrays, into a TextureView, mirrored
 * when asked and turned by the frame's rotation.
 */
public class AliSurfaceRender {
    private final TextureView textureView;
    private MediaIO.BufferType bufferType;
    private MediaIO.PixelFormat pixelFormat;
    private boolean mirror;
    private boolean started;
    /**
     * bitmap and argb are sized together for the last frame's width and height, and are rebuilt
     * only when that size changes.
     */
    private Bitmap bitmap;
    private int[] argb;

    public AliSurfaceRender(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        this.bufferType = bufferType;
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void onInitialize() {
        bitmap = null;
    }

    public void onStart() {
        started = true;
    }

    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        // An I420 frame needs width*height luma bytes plus two quarter-size chroma planes, which
        // is 1.5 bytes per pixel; for 640x480 that is 460800 bytes, and a shorter array is
        // skipped.
        if (!started || data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2
                || !textureView.isAvailable()) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            argb = new int[width * height];
        }
        // The U plane starts right after the Y plane, and the V plane starts a quarter of that
        // further on; for 4x2, Y is bytes 0-7, U is 8-9 and V is 10-11.
        int uStart = width * height;
        int vStart = uStart + uStart / 4;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (data[y * width + x] & 0xff) - 16;
                // One U and one V sample serve each 2x2 block of pixels, so x and y are halved to
                // find the chroma row and column.
                int chroma = (y / 2) * (width / 2) + x / 2;
                int d = (data[uStart + chroma] & 0xff) - 128;
                int e = (data[vStart + chroma] & 0xff) - 128;
                // Integer BT.601 studio-range conversion scaled by 256: Y 16 with neutral chroma
                // gives 0 (black), and Y 235 gives (298*219+128)>>8 = 255 (white).
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        Canvas canvas = textureView.lockCanvas();
        // lockCanvas returns null while the surface cannot be drawn; the frame is then dropped,
        // and there is nothing to unlock.
        if (canvas == null) {
            return;
        }
        boolean turned = rotation % 180 != 0;
        float w = turned ? height : width;
        float h = turned ? width : height;
        // The larger factor fills the whole view and crops the overflow: a 640x480 frame turned by
        // 90 on a 720x1280 canvas counts as 480x640, so the scale is max(1.5, 2) = 2 and 120 px
        // are lost on each side.
        float scale = Math.max(canvas.getWidth() / w, canvas.getHeight() / h);
        Matrix m = new Matrix();
        // The bitmap's center is moved to the origin first, so the rotation and the negative x
        // scale that mirrors it both act about the center.
        m.postTranslate(-width / 2f, -height / 2f);
        m.postRotate(rotation);
        m.postScale(mirror ? -scale : scale, scale);
        m.postTranslate(canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        canvas.drawColor(0xff000000);
        canvas.drawBitmap(bitmap, m, null);
        textureView.unlockCanvasAndPost(canvas);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
