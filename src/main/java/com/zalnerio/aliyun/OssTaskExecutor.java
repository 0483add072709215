/*
 * Builds a thread pool whose threads are named after the given name and either all daemon or all
 * not. Config holds the pool sizes, the idle keep-alive in milliseconds and whether core threads
 * may time out. The work queue is an unbounded LinkedBlockingQueue, so extra tasks wait in it and
 * the pool does not start threads beyond the core size.
 */
package com.zalnerio.aliyun;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool for OSS download tasks, with named threads.
 */
public class OssTaskExecutor extends ThreadPoolExecutor {

    /**
     * Pool sizes, how long an idle thread is kept (ms), and whether idle core threads may end too.
     */
    public static class Config {
        final int corePoolSize;
        final int maxPoolSize;
        final int keepAliveTime;
        final boolean allowCoreTimeOut;

        public Config(int corePoolSize, int maxPoolSize, int keepAliveTime, boolean allowCoreTimeOut) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
            this.allowCoreTimeOut = allowCoreTimeOut;
        }
    }

    public OssTaskExecutor(final String name, Config config, final boolean daemon) {
        super(config.corePoolSize, config.maxPoolSize, config.keepAliveTime, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    // Per-executor counter; incrementAndGet makes the first thread "name#1", then
                    // "name#2", and so on.
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, name + "#" + count.incrementAndGet());
                        thread.setDaemon(daemon);
                        return thread;
                    }
                });
        // ThreadPoolExecutor throws IllegalArgumentException here if this is true while
        // keepAliveTime is zero.
        allowCoreThreadTimeOut(config.allowCoreTimeOut);
    }
}
