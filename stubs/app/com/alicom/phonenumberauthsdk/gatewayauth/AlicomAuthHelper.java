// Stand-in for the Aliyun phone-number auth SDK, which is not served: there is no carrier gateway,
// so one-tap sign-in is never offered (can4GAuth false) and a token request fails. init() reads the
// SIM's own number from the TelephonyManager where the app may read it.
package com.alicom.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alicom.phonenumberauthsdk.gatewayauth.model.InitResult;

public class AlicomAuthHelper {
    private static AlicomAuthHelper instance;
    private final Context context;
    private final TokenResultListener listener;

    private AlicomAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static synchronized AlicomAuthHelper getInstance(Context context, TokenResultListener listener) {
        instance = new AlicomAuthHelper(context, listener);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult init() {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            // no permission to read the phone state: no number
        }
        return new InitResult(number, false);
    }

    public void getAuthToken(int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("{\"code\":\"600011\",\"msg\":\"no carrier gateway\"}"));
    }
}
