// Stand-in for the NetEase NIM SDK, which is not served: the result of a request (login, send).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
