package com.lanvavel.student.klass.room.video;

public class KlassRoomRtcFactory {
    /**
     * The room's av_type: 2 Agora (the face-check fragment, which reads Is_Scan), 4 Ali, 5 UCloud.
     * Any other type (0 NetEase, 3 Zego, which has no fragment) gets the Agora fragment.
     */
    public static KlassRoomRtcFragment getKlassRoomRtc(int rtcType) {
        switch (rtcType) {
            case 4:
                return new KlassRoomRtcALiFragment();
            case 5:
                return new KlassRoomRtcUCloudFragment();
            case 2:
            default:
                return new KlassRoomRtcAgoraFaceFragment();
        }
    }
}
