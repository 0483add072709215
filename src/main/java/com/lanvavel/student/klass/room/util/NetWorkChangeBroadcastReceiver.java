/*
 * Broadcast receiver that checks the active network each time it gets a broadcast and passes the
 * result to up to two room fragments. onLocalDisconnect is called with true when a connected
 * active network exists, and with false otherwise. Each fragment is told only if it is non-null,
 * so either one may be absent without harm.
 */
package com.lanvavel.student.klass.room.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnerio.util.log.LogUtil;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomRtcFragment;
import com.lanvavel.student.klass.room.video.KlassRoomRtcFragment;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver{

    private KlassRoomRtcFragment fragment;

    private MultiKlassRoomRtcFragment multiKlassRoomRtcFragment;

    /**
     * Either argument may be null. Both are kept for the receiver's lifetime and are never
     * reassigned.
     */
    public NetWorkChangeBroadcastReceiver(KlassRoomRtcFragment fragment,MultiKlassRoomRtcFragment multiKlassRoomRtcFragment){
        this.fragment = fragment;
        this.multiKlassRoomRtcFragment = multiKlassRoomRtcFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取ConnectivityManager
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service cannot be obtained, no fragment is notified at all, so
        // neither true nor false is delivered.
        if (connManager != null) {
            //获取当前活动的网络信息
            NetworkInfo mobNetInfo = connManager.getActiveNetworkInfo();
            // A missing active network counts as offline, the same as one that exists but is not
            // connected.
            if (null != mobNetInfo && mobNetInfo.isConnected()){//有网络
                LogUtil.e("监听到本地有网了");
                if (fragment!=null){
                    // Both fragments get the same flag, and the plain room fragment is always
                    // notified before the multi-room one.
                    fragment.onLocalDisconnect(true);
                }
                if (multiKlassRoomRtcFragment!=null){
                    multiKlassRoomRtcFragment.onLocalDisconnect(true);
                }
            }else{//没网
                LogUtil.e("监听到本地断网了");
                if (fragment!=null){
                    fragment.onLocalDisconnect(false);
                }
                if (multiKlassRoomRtcFragment!=null){
                    multiKlassRoomRtcFragment.onLocalDisconnect(false);
                }
            }
        }
    }
}
