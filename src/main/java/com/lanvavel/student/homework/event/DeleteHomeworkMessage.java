package com.lanvavel.student.homework.event;

/**
 *  删除作业信息
 */

public class DeleteHomeworkMessage {
}
