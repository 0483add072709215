/*
 * Abstract base for room-message senders that adds nothing beyond the interface.
 */
package com.lanvavel.student.klass.room.iwb.message;

public abstract class KlassRoomMessage implements IRoomMessage {
}
