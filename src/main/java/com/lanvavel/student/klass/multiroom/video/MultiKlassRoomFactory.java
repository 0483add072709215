/*
 * Returns a new MultiKlassRoomRtcAliFragment for every rtcType, so type 2 and any other value
 * yield the same class.
 */
package com.lanvavel.student.klass.multiroom.video;

public class MultiKlassRoomFactory {
    public static MultiKlassRoomRtcFragment getKlassRoomRtc(int rtcType) {

        if (rtcType == 2) {
            return new MultiKlassRoomRtcAliFragment();
        }else{
            return new MultiKlassRoomRtcAliFragment();
        }
    }
}
