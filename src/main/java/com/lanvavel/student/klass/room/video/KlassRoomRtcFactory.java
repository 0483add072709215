package com.lanvavel.student.klass.room.video;

public class KlassRoomRtcFactory {
    /**
     * The room's av_type: 0 NetEase, 2 Agora (the face-check fragment, which reads Is_Scan), 4 Ali,
     * 5 UCloud. Zego (3) has no fragment; it and any other type fall back to the Agora fragment.
     */
    public static KlassRoomRtcFragment getKlassRoomRtc(int rtcType) {
        switch (rtcType) {
            case 0:
                return new KlassRoomRtcNeteaseFragment();
            case 2:
                return new KlassRoomRtcAgoraFaceFragment();
            case 4:
                return new KlassRoomRtcALiFragment();
            case 5:
                return new KlassRoomRtcUCloudFragment();
            default:
                return new KlassRoomRtcAgoraFragment();
        }
    }
}
