package com.lanvavel.student.klass.room.event;

/**
 * 镜像按钮的消息
 */
public class JingxiangMessage {
}
