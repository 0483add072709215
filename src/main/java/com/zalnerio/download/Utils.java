/*
 * Static helpers for the download package: checking a task before DownloadManager queues it, and
 * building the thread factory for its pool.
 */
package com.zalnerio.download;

import java.util.concurrent.ThreadFactory;

public class Utils {
    /**
     * 检查输入的参数
     *
     * @param task DownloadTask
     * @return 是否合法
     */
    public static boolean checkValid(DownloadTask task) {
        if (task == null) return false;
        String url = task.getUrl();
        // trim is used only to detect a blank value; the prefix checks below use the untrimmed
        // string, so a URL with leading spaces is rejected.
        if (url == null || url.trim().length() == 0) return false;
        int len = url.length();
        boolean isHttp = url.startsWith("http://") && len > 7;
        boolean isHttps = url.startsWith("https://") && len > 8;
        if (!isHttp && !isHttps) return false;
        String dir = task.getDir();
        if (dir == null || dir.trim().length() == 0) return false;
        String fileName = task.getFilename();
        if (fileName == null || fileName.trim().length() == 0) return false;
        return true;
    }

    /**
     * 生成线程工厂
     *
     * @param name     线程名称
     * @param isDaemon 是否守护线程
     */
    public static ThreadFactory threadFactory(final String name, final boolean isDaemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // Every thread from one factory gets the same name, so each DownloadManager pool
                // thread is called download.
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(isDaemon);
                return thread;
            }
        };
    }
}
