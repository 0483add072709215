/*
 * Callbacks a download reports through: start, byte progress, saved file, or failure.
 */
package com.zalnerio.download;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(int total, int current);

    void onSuccess(File file);

    void onFail(Exception e);
}
