/*
 * Download callbacks plus onFinish, which DownloadRunnable sends from its finally block after
 * success or failure.
 */
package com.zalnerio.download;

/**
 * Package:     com.zalnerio.download
 */
public interface MonitorListener extends DownloadListener {

    void onFinish();

}
