/*
 * Event with no fields; receiving its type is the whole signal.
 */
package com.lanvavel.student.klass.event;

/**
 * 关闭聊天室
 */
public class FinishChatRoomMessage {

    public FinishChatRoomMessage() {

    }
}
