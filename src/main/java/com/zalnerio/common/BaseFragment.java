/*
 * Base fragment for data-bound screens that ties network calls and EventBus delivery to the
 * fragment lifecycle. Subclasses hand each okhttp Call to attachNetCallToHolder. onStart registers
 * the fragment with the default EventBus once. onDestroy marks the fragment dead through isALive,
 * cancels the calls that are still reachable and unregisters it. A shared Handler runs delayed
 * work only while the fragment is added.
 */
package com.zalnerio.common;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.base.ui.BaseBindingFragment;
import com.zalnerio.common.event.DefaultMessage;
import com.zalnerio.net.NetCallHolder;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements NetCallHolder {

    LinkedList<WeakReference<Call>> cachePool = new LinkedList<WeakReference<Call>>();
    public NetUtil netUtil = NetUtil.getInstance();
    public Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .serializeNulls()
            .create();
    private boolean isAlive = true;

    /**
     * Static, so every instance of every subclass shares one Handler, bound to the looper of the
     * thread that first loads this class.
     */
    private static final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.screen("Fragment: " + this.getClass().getSimpleName() + " onCreate()");
    }

    protected final Handler getHandler() {
        return handler;
    }

    /**
     * The wrapper checks isAdded when the delay l (milliseconds) ends and drops the runnable if
     * the fragment is detached; nothing removes the posted wrapper on destroy.
     */
    protected final void postDelayed(final Runnable runnable, long l) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        }, l);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The check skips a second register when onStart runs again, since registration lasts
        // until onDestroy; onMessageEvent gives every subclass the @Subscribe method EventBus
        // needs to register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        isAlive = false;

        cleanNetCalls();
        EventBus.getDefault().unregister(this);

        LogUtil.screen("Fragment: " + this.getClass().getSimpleName() + " onDestroy()");

        super.onDestroy();
    }

    /**
     * Adds the status bar height to the current top padding, so repeated calls stack: top 8px with
     * a 24px bar gives 32px, and a second call gives 56px.
     */
    protected void setStatusBarPadding(View v) {
        int paddingBottom = v.getPaddingBottom();
        int paddingTop = v.getPaddingTop();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();

        int statusBarHeight = getStatusBarHeight();
        v.setPadding(paddingLeft, paddingTop + statusBarHeight,
                paddingRight, paddingBottom);
    }

    /**
     * Returns 0 when the platform status_bar_height dimension is absent or getResources throws
     * IllegalStateException on a detached fragment.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void attachNetCallToHolder(Call call) {
        cachePool.add(new WeakReference<>(call));
    }

    /**
     * Skips references whose Call was already collected and cancels the rest unless they are
     * already cancelled, then empties the pool; an exception leaves the pool unemptied.
     */
    private void cleanNetCalls() {
        try {
            for (final WeakReference<Call> call : cachePool) {
                if (call == null)
                    continue;
                final Call innerCall = call.get();
                if (innerCall == null)
                    continue;

                if (!innerCall.isCanceled()) {
                    innerCall.cancel();
                }
            }
            cachePool.clear();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isALive() {
        return isAlive;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DefaultMessage s) {

    }
}
