/*
 * Performs one download: opens a connection to the task URL, creates the target directory if
 * needed, and streams the response body into dir/filename in 4 KB chunks. Each event goes first to
 * the optional MonitorListener and then to the task's own DownloadListener. An existing file whose
 * size equals the reported content length is reported as a success without reading the body;
 * otherwise the old file is deleted and rewritten. The finally block closes both streams and then
 * calls onFinish on the monitor, after either success or failure.
 */
package com.zalnerio.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Package:     com.zalnerio.download
 */
public class DownloadRunnable implements Runnable {

    private DownloadTask task;
    private MonitorListener listener;
    private DownloadListener downloadListener;

    public DownloadRunnable(DownloadTask task, MonitorListener listener) {
        this.task = task;
        this.listener = listener;
        // The task listener is captured once here, so a later setListener on the task does not
        // reach this run.
        this.downloadListener = task.getListener();
    }

    public DownloadRunnable(DownloadTask task) {
        // Without a monitor only the task's listener is notified, and no onFinish is sent.
        this(task, null);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }

        if (downloadListener != null) {
            downloadListener.onStart();
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(task.getUrl());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Taken from the response header and passed unchanged as total to progress callbacks,
            // so it is -1 when the server gives no length.
            int length = connection.getContentLength();
            is = connection.getInputStream();

            File dir = new File(task.getDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, task.getFilename());

            // a file of the same size is taken as already downloaded
            if (file.exists() && file.isFile()) {
                if (length == file.length()) {
                    if (listener != null) {
                        listener.onSuccess(file);
                    }
                    if (downloadListener != null) {
                        downloadListener.onSuccess(file);
                    }
                    return;
                } else {
                    // A size mismatch means the old file is removed before the body is written
                    // afresh.
                    file.delete();
                }
            }

            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024 * 4];
            int len;
            int total = 0;
            // Example: a 10000-byte body read in 4096-byte chunks reports progress at 4096, 8192
            // and 10000, though a read may return fewer bytes and add more steps.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                if (listener != null) {
                    listener.onProgress(length, total);
                }
                if (downloadListener != null) {
                    downloadListener.onProgress(length, total);
                }
            }
            // Closed before onSuccess so the data is fully written when listeners see the file;
            // the second close in finally then has no further effect.
            fos.close();

            if (listener != null) {
                listener.onSuccess(file);
            }
            if (downloadListener != null) {
                downloadListener.onSuccess(file);
            }
        } catch (Exception e) {
            // Any exception here, including a malformed URL or an HTTP error status raised by
            // getInputStream, ends in onFail for both listeners.
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e);
            }
            if (downloadListener != null) {
                downloadListener.onFail(e);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sent after the success or failure callback, so DownloadManager drops the task from
            // its running list only once the run is over.
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
