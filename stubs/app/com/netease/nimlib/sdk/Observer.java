// Stand-in for the NetEase NIM SDK, which is not served: the callback type that the app's observers implement.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
