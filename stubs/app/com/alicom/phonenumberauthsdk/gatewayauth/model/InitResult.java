// Stand-in for the Aliyun phone-number auth SDK, which is not served: what the device offers for sign-in: the SIM's number, if it can be read, and whether the
// carrier's one-tap sign-in is possible.
package com.alicom.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private final String simPhoneNumber;
    private final boolean can4GAuth;

    public InitResult(String simPhoneNumber, boolean can4GAuth) {
        this.simPhoneNumber = simPhoneNumber;
        this.can4GAuth = can4GAuth;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }
}
