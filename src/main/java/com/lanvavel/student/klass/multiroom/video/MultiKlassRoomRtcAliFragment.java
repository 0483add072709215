/*
 * Aliyun RTC implementation of the room fragment. On its first start it builds auth info from the
 * room id and cached credentials, authenticates the call view, and starts a loop that appends the
 * latest network quality to the activity's list every 3 seconds. Voice and video toggles map to
 * the view's switchFunction codes 1 and 0. Leaving the channel finishes the host activity.
 */
package com.lanvavel.student.klass.multiroom.video;

import android.os.Handler;
import android.os.Message;

import com.alivc.rtc.AliRtcAuthInfo;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.multiroom.view.AlivcVideoCallView;
import com.lanvavel.student.klass.room.bean.NetStatusBean;

public class MultiKlassRoomRtcAliFragment extends MultiKlassRoomRtcFragment {

    /**
     * Guards against re-authenticating, since onStart runs again each time the fragment returns to
     * the foreground.
     */
    private boolean onInit;

    @Override
    public void onStart() {
        super.onStart();
        if (!onInit) {
            onInit = true;
            onVideoInit();
        }
    }


    @Override
    public void onVideoInit() {
        LogUtil.e("tag", "--------------mklassId:" + roomId);

        // The channel is the roomId read from the arguments in the base class; nonce, timestamp,
        // user id, GSLB address and token all come from UserCache.
        AliRtcAuthInfo rtcAuthInfo = new AliRtcAuthInfo();
        rtcAuthInfo.setChannelId(roomId);
        rtcAuthInfo.setAppId("YOUR_ALIYUN_RTC_APP_ID");
        rtcAuthInfo.setNonce(UserCache.getALiNonce());
        rtcAuthInfo.setTimestamp(UserCache.getALiTimeStamp());
        rtcAuthInfo.setUserId(UserCache.getALiUseID());
        rtcAuthInfo.setGslb(new String[]{UserCache.getALiGSLB()});
        rtcAuthInfo.setToken(UserCache.getALiToken());

        // When the view reports that the channel was left, the whole host activity is closed, not
        // just this fragment.
        alivcVideocallView.setAlivcVideoCallNotifyListner(new AlivcVideoCallView.AlivcVideoCallNotifyListner() {
            @Override
            public void onLeaveChannel() {
                getActivity().finish();
            }
        });
        alivcVideocallView.auth(Prefs.getString("USER_NAME", ""), rtcAuthInfo);


        // Starts the quality polling only after auth has been requested, so the first sample is
        // taken 3 seconds later.
        netQualityGet();
    }

    @Override
    public void onVideoQuit() {
        if (alivcVideocallView != null)
            alivcVideocallView.leave();
    }

    @Override
    public void openVoice(boolean openVoice) {
        alivcVideocallView.switchFunction(1, openVoice);
    }

    @Override
    public void openVideo(boolean openVideo) {
        alivcVideocallView.switchFunction(0, openVideo);
    }


    /**
     * Remote join, leave and per-user quality are no-ops here; quality reaches this class through
     * mNetQuality, which the base class listener updates.
     */
    @Override
    public void onVideoRemoteJoin() {
    }

    @Override
    public void onVideoRemoteLeave() {

    }

    @Override
    public void onVideoNetworkQuality(int userId, int networkQuality) {

    }

    @Override
    public void onDestroy() {
        // Drops the pending polling runnable before the base class leaves the call; without this
        // the loop would keep rescheduling itself after destroy.
        netQuailtyhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Records the current network quality every 3 seconds
    private void netQualityGet() {
        if (netQuailtyhandler == null) {
            return;
        }
        netQuailtyhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reschedules first, so the chain continues even when the activity is gone; each
                // tick with an activity appends one sample holding mNetQuality twice plus the
                // current epoch seconds, for example 100, 100, 1700000000.
                netQualityGet();
                if (getActivity() != null) {
                    ((MultiKlassRoomActivity) getActivity()).netStatusBeanList.add(new NetStatusBean(mNetQuality, mNetQuality, System.currentTimeMillis() / 1000));
                }
            }
        }, 3000);
    }

    /**
     * Used only to post delayed runnables; its callback consumes every message without acting on
     * it.
     */
    private Handler netQuailtyhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return true;
        }
    });
}
