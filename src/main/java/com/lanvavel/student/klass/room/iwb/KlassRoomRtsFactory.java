/*
 * Picks the classroom RTS fragment by type code: 2 gives the websocket fragment, while 1 or any
 * other value gives the NIM fragment.
 */
package com.lanvavel.student.klass.room.iwb;

public class KlassRoomRtsFactory {
    public static KlassRoomRtsFragment getKlassRoomRts(int type) {
        switch (type) {
            case 2:
                return new KlassRoomRtsWebsocketFragment();
            case 1:
                return new KlassRoomRtsNimFragment();
            default:
                return new KlassRoomRtsNimFragment();
        }
    }
}
