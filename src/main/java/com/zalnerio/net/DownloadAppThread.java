/*
 * Downloads an APK over HTTP on its own thread into a versioned "kpl_<versionCode>.apk" file under
 * the writable "apk" folder, and reports to an optional listener. run() opens the connection
 * first. If a file already exists with exactly the reported content length, it hands that file
 * back through onCache; otherwise it deletes the file and streams the body in 4096-byte chunks,
 * calling onProgress per chunk and onSuccess at the end. cancel() sets a flag that is checked
 * before each chunk is written. Set the listener before start(), because run() reads the field
 * with no synchronization.
 */
package com.zalnerio.net;

import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAppThread extends Thread {

    public interface AppDownloadListener {
        void onStart();

        void onProgress(int total, int progress);

        void onSuccess(File file);

        void onFail(Exception e);

        void onCache(File file);
    }

    /**
     * volatile so that a cancel() called from another thread is seen by the read loop on its next
     * chunk.
     */
    private volatile boolean isCancel = false;
    private String url;
    private String versionCode;
    private AppDownloadListener listener;

    public DownloadAppThread(String url, String versionCode) {
        this.url = url;
        this.versionCode = versionCode;
    }

    public void cancel() {
        isCancel = true;
    }

    public void setAppDownloadListener(AppDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) listener.onStart();
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL mURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) mURL.openConnection();
            // HttpURLConnection returns -1 when the server sends no length; the cache comparison
            // below can then never match, because a file length is never negative.
            int total = connection.getContentLength();
            is = connection.getInputStream();

            //Download File Path
            String sdcardPath = StorageUtil.getWritePath("apk", StorageType.TYPE_FILE);
            File folderFile = new File(sdcardPath);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }

            File apkFile = new File(folderFile, "kpl_" + versionCode + ".apk");
            if (apkFile.exists() && apkFile.isFile()) {
                // Example: a reported length of 1048576 and a 1048576-byte file left by an earlier
                // run returns that file through onCache without downloading. A file of any other
                // size is deleted and fetched again. The connection has already been opened either
                // way.
                if (total == apkFile.length()) {
                    if (listener != null) {
                        listener.onCache(apkFile);
                    }
                    return;
                } else {
                    apkFile.delete();
                }
            }

            fos = new FileOutputStream(apkFile);

            int len;
            int sum = 0;
            byte[] data = new byte[4096];
            while ((len = is.read(data)) != -1) {
                // a cancelled download ends without reporting success
                if (isCancel) return;
                fos.write(data, 0, len);
                sum += len;
                // Float math keeps sum*100 from overflowing an int. For example, sum 2048 of total
                // 8192 gives 2048/8192*100 = 25.
                int progress = (int) (sum * 1.0f / total * 100);
                if (listener != null) {
                    listener.onProgress(total, progress);
                }
            }
            // Only reached when the loop hits end of stream. Cancel, the cache hit and exceptions
            // all leave through return or catch without onSuccess.
            fos.flush();
            fos.close();
            if (listener != null) {
                listener.onSuccess(apkFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e);
            }
        } finally {
            // Closes the streams on every exit path, including cancel and the cache hit. Closing
            // the FileOutputStream again after the normal close above has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
