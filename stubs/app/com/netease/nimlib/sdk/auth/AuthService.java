// Stand-in for the NetEase NIM SDK, which is not served: log in and out (see NIMClient for what they do).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
