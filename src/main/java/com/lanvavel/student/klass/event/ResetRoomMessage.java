/*
 * Event with no fields; receiving its type is the whole signal.
 */
package com.lanvavel.student.klass.event;

/**
 * 重置直播信息
 */
public class ResetRoomMessage {

    public ResetRoomMessage() {

    }
}
