/*
 * Network quality levels: SMOOTH, COMMON, POOR and BAD.
 */
package com.lanvavel.student.klass.room.util;

/**
 * 网络状态的枚举
 */

public enum NetStateType {
    SMOOTH,COMMON,POOR,BAD
}
