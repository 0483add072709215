/*
 * Subscribes to the default EventBus and appends each InfoMsg, ErrorMsg and LogoutMsg payload to
 * its own list, so tests can compare the lists after a request. It must be registered before the
 * request is sent; NetUtilTest registers in setUp and unregisters in tearDown.
 */
package com.zalnerio.net;

import android.os.Looper;

import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.widget.ErrorMsg;
import com.zalnerio.widget.InfoMsg;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collects the toast and logout events the network code posts on the default EventBus. */
public class EventRecorder {
    /**
     * Copy-on-write lists because a subscriber runs on the posting thread, which may not be the
     * test's, and readers then iterate a stable snapshot.
     */
    public final List<String> infos = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();
    public final List<Integer> logouts = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onInfo(InfoMsg msg) {
        infos.add(msg.getMsg());
    }

    @Subscribe
    public void onError(ErrorMsg msg) {
        errors.add(msg.getMsg());
    }

    @Subscribe
    public void onLogout(LogoutMsg msg) {
        logouts.add(msg.getCode());
    }

    /**
     * Returns this so that construction and registration fit in one expression.
     */
    public EventRecorder register() {
        EventBus.getDefault().register(this);
        return this;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the main looper until the condition holds (results are delivered on the main thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s wall-clock limit; the condition is checked before each idle, so one that is
        // already true returns without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs every main-looper task that is due now; the sleep then gives background threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
