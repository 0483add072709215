/*
 * Returns a new MultiKlassRoomAgoraFragment for every rtcType, because case 4 falls through to
 * default.
 */
package com.lanvavel.student.klass.multiroom;

public class MultiKlassRoomRtcFactory {

    public static MultiKlassRoomRtcFragment getKlassRoomRtc(int rtcType) {
        switch (rtcType) {
            case 4:
            default:
                return new MultiKlassRoomAgoraFragment();
        }
    }
}
