/*
 * Records the options for one image load through chained setters, then runs the load with into.
 * into hands this object to the loader that was given at creation. The fields are public so the
 * loader can read them directly.
 */
package com.zalnerio.util.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 一次图片加载的参数，链式设置后 into 到 ImageView；圆角单位为 dp
 */
public class ImageOptions {

    private final IImageLoader loader;

    public final Object source;
    /**
     * 0 means no resource, and the loader skips ids of 0.
     */
    public int placeholder;
    public Drawable placeholderDrawable;
    public int error;
    public Drawable errorDrawable;
    public boolean centerCrop;
    public boolean circleCrop;
    /**
     * Radius in dp; 0 means no rounding.
     */
    public int roundedCorners;
    /**
     * 四个角分别的圆角：左上、右上、右下、左下，null 表示不用
     */
    public int[] cornerRadii;
    /**
     * Used only when both width and height are positive.
     */
    public int width;
    public int height;

    /**
     * Package-private; instances come from KplImageLoader.load.
     */
    ImageOptions(IImageLoader loader, Object source) {
        this.loader = loader;
        this.source = source;
    }

    public ImageOptions placeholder(@DrawableRes int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageOptions error(@DrawableRes int error) {
        this.error = error;
        return this;
    }

    /**
     * Kept in a separate field from the resource id. If both are set, the loader applies the
     * drawable last.
     */
    public ImageOptions placeholder(Drawable placeholder) {
        this.placeholderDrawable = placeholder;
        return this;
    }

    public ImageOptions error(Drawable error) {
        this.errorDrawable = error;
        return this;
    }

    public ImageOptions centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public ImageOptions circleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public ImageOptions roundedCorners(int radius) {
        this.roundedCorners = radius;
        return this;
    }

    /**
     * Values are in dp, and the loader converts them to pixels.
     */
    public ImageOptions rounded(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.cornerRadii = new int[]{topLeft, topRight, bottomRight, bottomLeft};
        return this;
    }

    public ImageOptions resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView imageView) {
        loader.load(this, imageView);
    }
}
