// Stand-in for the Aliyun phone-number auth SDK, which is not served: told the outcome of a one-tap sign-in token request.
package com.alicom.phonenumberauthsdk.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
