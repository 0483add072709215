/*
 * Network callback that turns a newly available network into a result for a CellularVerifier. It
 * cancels and clears the verifier's timer, then reports true with the network. When no timer is
 * held it reports nothing, and any exception, even one thrown by onResult itself, becomes
 * onResult(false, null).
 */
package com.unicom.xiaowo.verify.network;

import android.net.ConnectivityManager;
import android.net.Network;

final class AvailableCallback extends ConnectivityManager.NetworkCallback {

    final CellularVerifier.VerifyCallback callback;
    final CellularVerifier verifier;

    AvailableCallback(CellularVerifier verifier, CellularVerifier.VerifyCallback callback) {
        this.verifier = verifier;
        this.callback = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        try {
            if (verifier.timeoutTimer != null) {
                verifier.timeoutTimer.cancel();
                verifier.clearTimer();
                if (callback != null) {
                    callback.onResult(true, network);
                }
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onResult(false, null);
        }
    }
}
