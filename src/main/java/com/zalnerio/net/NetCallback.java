/*
 * Base class for typed network callbacks that hold their owner only weakly, so a pending request
 * does not keep a screen reachable. The constructors check that the subclass supplies its type
 * argument. addCachePool passes each Call to the owner, and the package-private failure/success
 * gates drop results once a live owner reports it is no longer alive.
 */
package com.zalnerio.net;

import com.google.gson.internal.$Gson$Types;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

@Deprecated
public abstract class NetCallback<T> {
    WeakReference<NetCallHolder> holderWR;

    /**
     * Throws when the subclass extends the raw type, as in an anonymous class with no <T>. Both
     * constructors call it only as a check and discard the canonical type.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }

    @Deprecated
    public NetCallback(Object holder) {
        // An Object that is not a NetCallHolder skips the type check entirely and leaves holderWR
        // null, so results are always delivered.
        if (holder != null && holder instanceof NetCallHolder) {
            getSuperclassTypeParameter(getClass());
            if (holder != null) {
                holderWR = new WeakReference<>((NetCallHolder) holder);
            }
        }
    }

    @Deprecated
    public NetCallback(NetCallHolder holder) {
        getSuperclassTypeParameter(getClass());
        // 只有 holder实现的都将其缓存进去
        if (holder != null) {
            holderWR = new WeakReference<>(holder);
        }
    }

    public void addCachePool(Call call) {
        if (holderWR == null || call == null) return;
        NetCallHolder holder = holderWR.get();
        if (holder != null) {
            holder.attachNetCallToHolder(call);
        }
    }

    private boolean isAlive() {
        // Results are still delivered when there is no holder or the holder has been collected;
        // only a reachable holder answering false suppresses them.
        if (holderWR == null) return true;
        NetCallHolder holder = holderWR.get();
        return holder == null || holder.isALive();
    }

    final void failure(Call call, Exception e) {
        if (isAlive()) {
            onFailure(call, e);
        }
    }

    final void success(T response, long total) {
        if(isAlive()) {
            onSuccess(response, total);
        }
    }

    @Deprecated
    public abstract void onError(String s);
    @Deprecated
    public abstract void onFailure(Call call, Exception e);

    @Deprecated
    public abstract void onSuccess(T t, long total);

}
