/*
 * Runs an ImageOptions load with Glide. It copies the placeholder, error image and size into
 * RequestOptions, collects the crop and corner transformations in a fixed order, and starts the
 * request on the application context. The inner GranularCorners draws the source through a
 * rounded-rectangle path with a separate radius per corner, leaving the cut-off corners
 * transparent.
 */
package com.zalnerio.util.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalnerio.util.image.IImageLoader;
import com.zalnerio.util.image.ImageOptions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用 Glide 加载图片
 */
public class GlideLoader implements IImageLoader {

    private final Context context;

    public GlideLoader(Context context) {
        // The application context ties requests to the app's lifecycle, not to one screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void load(ImageOptions options, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        if (options.placeholder != 0) {
            requestOptions = requestOptions.placeholder(options.placeholder);
        }
        // The later placeholder call replaces the earlier one, so a drawable wins over a resource
        // id when both are set. The same holds for the error image.
        if (options.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(options.placeholderDrawable);
        }
        if (options.error != 0) {
            requestOptions = requestOptions.error(options.error);
        }
        if (options.errorDrawable != null) {
            requestOptions = requestOptions.error(options.errorDrawable);
        }
        // Both sizes must be positive for the override to apply.
        if (options.width > 0 && options.height > 0) {
            requestOptions = requestOptions.override(options.width, options.height);
        }
        // The order is center crop, circle crop, rounded corners, then per-corner radii. Several
        // transformations are combined and applied in this order.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (options.centerCrop) {
            transformations.add(new CenterCrop());
        }
        if (options.circleCrop) {
            transformations.add(new CircleCrop());
        }
        if (options.roundedCorners > 0) {
            transformations.add(new RoundedCorners(dp2px(options.roundedCorners)));
        }
        if (options.cornerRadii != null) {
            int[] radii = options.cornerRadii;
            transformations.add(new GranularCorners(dp2px(radii[0]), dp2px(radii[1]), dp2px(radii[2]), dp2px(radii[3])));
        }
        // One transformation is passed alone and two or more go to transforms. With none, the
        // request carries no transformation.
        if (transformations.size() == 1) {
            requestOptions = requestOptions.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] array = transformations.toArray(new Transformation[0]);
            requestOptions = requestOptions.transforms(array);
        }
        // The source goes to Glide as it is, and Glide picks a loader by its type, such as a URL
        // string, file, Uri or resource id.
        Glide.with(context).load(options.source).apply(requestOptions).into(imageView);
    }

    private static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds the result: 5 dp at density 2.75 gives 13.75 + 0.5,
        // stored as 14.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 四个角可以各自不同的圆角
     */
    private static class GranularCorners extends BitmapTransformation {
        private static final String ID = "com.zalnerio.util.image.glide.GranularCorners";
        /**
         * Radii in pixels, already converted from dp.
         */
        private final float topLeft, topRight, bottomRight, bottomLeft;

        GranularCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Glide's pool returns a transparent bitmap of the source's size. The result keeps the
            // source size whatever outWidth and outHeight are.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // Marks the bitmap as having alpha so the corners outside the path stay transparent.
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the path with the source pixels at the same coordinates.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            // Eight values, an x and a y radius for each corner, clockwise from top left. Equal
            // pairs give circular corners.
            path.addRoundRect(new RectF(0, 0, width, height), new float[]{
                    topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
            }, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GranularCorners)) {
                return false;
            }
            GranularCorners other = (GranularCorners) o;
            // Equal only when all four radii match, so Glide treats differently rounded images as
            // different results.
            return topLeft == other.topLeft && topRight == other.topRight
                    && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
        }

        @Override
        public int hashCode() {
            // Hashes the same four values that equals compares, so hash and equality stay
            // consistent.
            return ID.hashCode() + Arrays.hashCode(new float[]{topLeft, topRight, bottomRight, bottomLeft});
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(CHARSET));
            // Sixteen bytes, one float per corner, follow the ID bytes, so cache keys differ by
            // radii.
            messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                    .putFloat(bottomRight).putFloat(bottomLeft).array());
        }
    }
}
