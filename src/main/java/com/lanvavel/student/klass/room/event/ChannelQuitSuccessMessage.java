package com.lanvavel.student.klass.room.event;

/**
 * 退出channel成功的消息
 */
public class ChannelQuitSuccessMessage {
}
