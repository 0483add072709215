// Stand-in for the NetEase NIM SDK, which is not served: the result of joining or leaving a whiteboard session.
package com.netease.nimlib.sdk.rts;

public interface RTSCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
