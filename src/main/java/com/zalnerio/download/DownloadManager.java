/*
 * Keeps one process-wide download manager that validates tasks, turns away a task whose URL is
 * already queued or running, and runs each accepted task on a fixed pool of five named non-daemon
 * threads. start records the task in runningTasks under the instance lock, then wraps it in a
 * DownloadRunnable with an internal MonitorListener whose onFinish removes it again under the same
 * lock, so the same URL can be started again once its run ends. close shuts the pool down and
 * resets the singleton and the list.
 */
package com.zalnerio.download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Description: 单例
 */
public class DownloadManager {

    /**
     * Used as both core and maximum pool size, so at most five downloads run at once and further
     * tasks wait in the unbounded queue.
     */
    private final int maxThreads = 5;

    /**
     * Result codes of start: invalid task, same URL already queued or running, or newly queued.
     */
    public static final int ADD_FAIL = 0;
    public static final int RUNNING = 1;
    public static final int ADD_SUCCESS = 2;

    public static String test = "https://f1db2952cac1d05f4ea690138c2f748f.dd.cdntips.com/imtt.dd.qq.com/16891/109BD3D8FBF86680434B3A0ACF72D549.apk?mkey=5ce2321772f07c5a&f=8eb5&fsname=com.sh.mww.calc_1.2.4_7.apk&csr=1bbd&cip=203.0.113.10&proto=https";
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private volatile static DownloadManager instance;

    @Nullable
    private ExecutorService executorService;

    /**
     * Tasks accepted by start whose run has not yet finished; read and changed only while holding
     * this manager's monitor.
     */
    private List<DownloadTask> runningTasks;

    private DownloadManager() {
        runningTasks = new ArrayList<>();
        // A keep-alive of 0 has no effect here because core equals maximum, so the threads live
        // until shutdown.
        executorService = new ThreadPoolExecutor(maxThreads, maxThreads, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), Utils.threadFactory("download", false));
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isTaskAdd(DownloadTask task) {
        return isExitInArray(runningTasks, task);
    }

    /**
     * Linear scan comparing URLs with equals, so two tasks with the same URL but different dir or
     * filename count as duplicates; start only gets here after checkValid has ensured the URL is
     * non-null.
     */
    private boolean isExitInArray(List<DownloadTask> tasks, DownloadTask task) {
        int size = tasks.size();
        if (size == 0) return false;

        String url = task.getUrl();
        for (int i = 0; i < size; i++) {
            if (tasks.get(i).getUrl().equals(url)) {
                return true;
            }
        }

        return false;
    }

    public synchronized int start(DownloadTask task) {
        if (!Utils.checkValid(task)) {
            return ADD_FAIL;
        }
        if (isTaskAdd(task)) {
            return RUNNING;
        }
        runningTasks.add(task);
        // Only onFinish does anything; progress and result go straight from the runnable to the
        // task's own listener instead.
        MonitorListener listener = new MonitorListener() {
            @Override
            public void onFinish() {
                // Runs on a pool thread, so it takes the same lock as start before touching the
                // list.
                synchronized (DownloadManager.this) {
                    runningTasks.remove(task);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int total, int current) {

            }

            @Override
            public void onSuccess(File file) {

            }

            @Override
            public void onFail(Exception e) {

            }
        };
        DownloadRunnable runnable = new DownloadRunnable(task, listener);
        executorService.execute(runnable);

        return ADD_SUCCESS;
    }

    /**
     * shutdown lets queued and running downloads complete but accepts no new ones; clearing
     * instance makes the next getInstance build a new manager with a fresh pool.
     */
    public void close() {
        if (executorService != null) {
            executorService.shutdown();
        }

        if (instance != null) {
            instance = null;
            runningTasks.clear();
        }
    }
}
