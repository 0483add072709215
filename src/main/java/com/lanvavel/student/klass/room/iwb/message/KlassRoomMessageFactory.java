/*
 * Chooses the room-message sender by type: 0 gives the Rts sender and 1 gives the IM sender.
 */
package com.lanvavel.student.klass.room.iwb.message;

public class KlassRoomMessageFactory {
    public static KlassRoomMessage getKlassRoomMessageInstance(int type){
        switch (type){
            case 0:
                return new KlassRoomMessageRts();
            case 1:
                return new KlassRoomMessageIM();
            // Any other type falls back to the Rts sender, the same as 0.
            default:
                return new KlassRoomMessageRts();
        }
    }
}
