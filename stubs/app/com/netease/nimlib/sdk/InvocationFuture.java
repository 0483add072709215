// Stand-in for the NetEase NIM SDK, which is not served: what a request returns; the caller hands it its callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
