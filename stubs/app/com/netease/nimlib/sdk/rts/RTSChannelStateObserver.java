// Stand-in for the NetEase NIM SDK, which is not served: the events of a whiteboard session.
package com.netease.nimlib.sdk.rts;

import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;

public interface RTSChannelStateObserver {
    void onConnectResult(String sessionId, RTSTunnelType tunType, long channelId, int code, String recordFile);

    void onChannelEstablished(String sessionId, RTSTunnelType tunType);

    void onUserJoin(String sessionId, RTSTunnelType tunType, String account);

    void onUserLeave(String sessionId, RTSTunnelType tunType, String account, int event);

    void onDisconnectServer(String sessionId, RTSTunnelType tunType);

    void onError(String sessionId, RTSTunnelType tunType, int code);

    void onNetworkStatusChange(String sessionId, RTSTunnelType tunType, int value);
}
