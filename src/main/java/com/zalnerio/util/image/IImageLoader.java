/*
 * ImageOptions.into passes itself and the target view to this method to run the load.
 */
package com.zalnerio.util.image;

import android.widget.ImageView;

/**
 * 具体的图片加载实现（见 glide.GlideLoader）
 */
public interface IImageLoader {

    void load(ImageOptions options, ImageView imageView);
}
