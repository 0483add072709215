/*
 * Compresses images given by path. Each file is either passed through unchanged or decoded at a
 * power-of-two sample size, turned upright from its EXIF orientation, and written as a new JPEG or
 * PNG. The builder setters record options on one instance. launch runs each path on AsyncTask's
 * shared pool and posts onStart, then onSuccess or onError, to the main thread. get runs the paths
 * in order on the caller's thread.
 */
package com.zalnerio.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按尺寸算采样率缩小、按 EXIF 摆正方向，再以 JPEG（保留透明时 PNG）写到目标目录。
 * 用法：Compress.with(context).load(path)…launch() 异步回调，或 get() 同步取结果
 */
public class Compress {

    private final Context context;
    /**
     * Kept in load order, and get returns its results in this order.
     */
    private final List<String> paths = new ArrayList<>();
    private String targetDir;
    /**
     * Threshold in KB. Files at or below it are returned as they are.
     */
    private int ignoreBy = 100;
    private boolean focusAlpha;
    private CompressionPredicate predicate;
    private OnCompressListener listener;
    /**
     * Bound to the main looper so every listener callback runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Compress(Context context) {
        this.context = context;
    }

    public static Compress with(Context context) {
        return new Compress(context);
    }

    public Compress load(String path) {
        paths.add(path);
        return this;
    }

    /**
     * 小于 size KB 的图片不压缩
     */
    public Compress ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /**
     * true 时保留透明通道（输出 PNG）
     */
    public Compress setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public Compress filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Compress setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 异步压缩，每张图各回调一次
     */
    public void launch() {
        // Each path is a separate pool task, so callbacks for different images can arrive in any
        // order. The listener is called without a null check, so it must be set before launch.
        for (final String path : paths) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });
                    try {
                        final File result = compress(path);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 同步压缩，在调用线程执行
     */
    public List<File> get() throws IOException {
        // The first failing path throws, and the remaining paths are not processed.
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(path));
        }
        return results;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        // 1024L keeps the product in a long; with the default of 100 the cut-off is 102400 bytes.
        // A missing file has length 0, so it also comes back unchanged.
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是图片文件: " + path);
        }
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("图片解码失败: " + path);
        }
        bitmap = rotate(bitmap, readDegree(path));

        // With no targetDir set, output goes to a compress folder in the app cache.
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath() + File.separator + "compress");
        dir.mkdirs();
        String suffix = focusAlpha ? ".png" : ".jpg";
        // Milliseconds plus a random 0–999 suffix make name collisions unlikely.
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + suffix);
        FileOutputStream out = new FileOutputStream(target);
        try {
            // Quality 60 applies to JPEG. PNG is lossless and ignores it.
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
        } finally {
            // This runs even when writing fails, so the stream is always closed and the bitmap
            // freed.
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /**
     * 采样率：短边缩到 1080 左右
     */
    private int computeSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int sampleSize = 1;
        // The sample size doubles while the short side divided by twice the current size stays at
        // least 1080. A short side of 4000 gives 2 (the next step would be 1000), 2160 gives 2,
        // and 1500 gives 1.
        while (shortSide / (sampleSize * 2) >= 1080) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations fall to the default and get no rotation. An
            // unreadable file also gives 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the rotated pixels. The original is recycled because only the new
        // bitmap is returned.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }
}
