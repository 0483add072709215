/*
 * Callbacks that Compress posts on the main thread: onStart, then onSuccess or onError, for each
 * image.
 */
package com.zalnerio.util.compress;

import java.io.File;

/**
 * 压缩回调，在主线程执行
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
