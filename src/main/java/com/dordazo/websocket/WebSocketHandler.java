package com.dordazo.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Holds the default {@link WebSocketManager} and the receiver that reconnects it when the network
 * changes.
 */
public class WebSocketHandler {

    private static WebSocketManager defaultManager;
    private static BroadcastReceiver networkChangedReceiver;

    /**
     * Makes a new default manager for the setting; with reconnect it connects again after a lost
     * connection, as often as the setting's reconnect frequency allows.
     */
    public static synchronized WebSocketManager init(WebSocketSetting setting, boolean reconnect) {
        defaultManager = new WebSocketManager(setting, reconnect);
        return defaultManager;
    }

    public static WebSocketManager getDefault() {
        return defaultManager;
    }

    public static synchronized void registerNetworkChangedReceiver(Context context) {
        if (networkChangedReceiver != null) {
            return;
        }
        networkChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WebSocketManager manager = defaultManager;
                if (manager != null && manager.getSetting().isReconnectWithNetworkChanged() && !manager.isConnect()) {
                    manager.reconnect();
                }
            }
        };
        context.registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unRegisterNetworkChangedReceiver(Context context) {
        if (networkChangedReceiver != null) {
            context.unregisterReceiver(networkChangedReceiver);
            networkChangedReceiver = null;
        }
    }

    public static synchronized void destory() {
        if (defaultManager != null) {
            defaultManager.destroy();
            defaultManager = null;
        }
    }
}
