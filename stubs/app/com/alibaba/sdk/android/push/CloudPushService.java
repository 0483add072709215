// Stand-in for the Aliyun mobile push SDK (not served): binding the device to an account. No push
// channel stands behind it; the account is kept and the callback hears success.
package com.alibaba.sdk.android.push;

public class CloudPushService {

    private String account;

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }
}
