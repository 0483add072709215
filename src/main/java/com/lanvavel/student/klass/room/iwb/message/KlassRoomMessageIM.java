/*
 * Sends room events as formatted text in peer-to-peer messages to the account stored under the
 * COACH_ACCID preference. Each event is marked by a numeric type code in the template. The
 * exposure method does nothing in this sender.
 */
package com.lanvavel.student.klass.room.iwb.message;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.klass.room.helper.MessageHelper;

public class KlassRoomMessageIM extends KlassRoomMessage {
    /**
     * The fields are, in order: type code, latest room klass id, param1 and param2. The score
     * methods put addScore in param1 and score in param2.
     */
    private static String RTS_MESSAGE = "kpl://customevent?type=%s&klass_id=%s&param1=%s&param2=%s";

    @Override
    public void sendRefreshScoreData(int score, int addScore) {
        String content = String.format(RTS_MESSAGE, "0", UserCache.getLatestRoomKlassId(), addScore + "", score + "");
        MessageHelper.sendP2PMessage(Prefs.getString("COACH_ACCID", ""),
                content);
    }

    @Override
    public void sendFlipScoreData(int score, int addScore) {
        // This uses the same layout as the refresh message but with type code 1. For example,
        // score 10 and addScore 2 give type=1, then the klass id, param1=2 and param2=10.
        String content = String.format(RTS_MESSAGE, "1", UserCache.getLatestRoomKlassId(), addScore + "", score + "");
        MessageHelper.sendP2PMessage(Prefs.getString("COACH_ACCID", ""),
                content);
    }

    @Override
    public void sendLocalVideoEnabledData(boolean enabled) {
        // %s prints 1 and "0" alike, e.g. enabled gives param1=1&param2= with param2 left empty.
        String content = String.format(RTS_MESSAGE, "4", UserCache.getLatestRoomKlassId(), enabled ? 1 : "0", "");
        MessageHelper.sendP2PMessage(Prefs.getString("COACH_ACCID", ""),
                content);
    }

    @Override
    public void sendExposureData(double value, double faceValue) {

    }
}
