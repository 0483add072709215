/*
 * Describes one download built through the nested Builder: source URL, target directory and
 * filename, listener, requested thread count and a delete-after-install flag. The constructor
 * copies each builder field, and afterwards only the listener can change, via setListener.
 * DownloadRunnable reads url, dir, filename and listener, while Utils.checkValid requires the
 * first three to be non-blank before DownloadManager queues the task.
 */
package com.zalnerio.download;

public class DownloadTask {
    private String url;
    private DownloadListener listener;
    private String dir;  // 下载目录
    private String filename;    // 保存文件名
    private int threadNum;  // 线程数
    private boolean isDelete; // 安装后删除

    /**
     * Nothing is checked here; an incomplete builder still yields a task, and validation happens
     * only when DownloadManager.start calls Utils.checkValid.
     */
    public DownloadTask(Builder builder) {
        this.url = builder.url;
        this.dir = builder.dir;
        this.filename = builder.filename;
        this.listener = builder.listener;
        this.threadNum = builder.threadNum;
        this.isDelete = builder.isDelete;
    }

    public String getUrl() {
        return url;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public String getDir() {
        return dir;
    }

    public String getFilename() {
        return filename;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public boolean isDeleteAfterInstall() {
        return isDelete;
    }

    /**
     * Only affects runnables created after the call, since DownloadRunnable copies the listener in
     * its constructor.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private String url;
        private DownloadListener listener;
        private int threadNum; // 线程数
        private String dir;
        private String filename;
        /**
         * Defaults to true, while threadNum stays 0 and the string fields stay null when their
         * setters are not called.
         */
        private boolean isDelete = true;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMultiThread(int threadNum) {
            this.threadNum = threadNum;
            return this;
        }

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder isDeleteAfterInstall(boolean isDelete) {
            this.isDelete = isDelete;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
