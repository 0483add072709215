package com.lanvavel.student.klass.room.video;

import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;

/**
 * The custom renderer the Agora engine draws a user's video through: the frames go to the
 * TextureView, the SurfaceView is the second view shown beside it; mirrored when asked.
 */
public class AgoraSurfaceRender implements IVideoSink {
    private final TextureView textureView;
    private final SurfaceView surfaceView;
    private MediaIO.BufferType bufferType;
    private MediaIO.PixelFormat pixelFormat;
    private boolean mirror;

    public AgoraSurfaceRender(TextureView textureView, SurfaceView surfaceView) {
        this.textureView = textureView;
        this.surfaceView = surfaceView;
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
}
