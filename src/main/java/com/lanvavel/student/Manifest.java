/*
 * Holds custom permission names as string constants, each prefixed with the application id from
 * BuildConfig.APPLICATION_ID.
 */
package com.lanvavel.student;

public final class Manifest {

    public static final class permission {

        public static final String MIPUSH_RECEIVE = "com.lanvavel.student.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.lanvavel.student.permission.C2D_MESSAGE";
        public static final String RECEIVE_MSG = "com.lanvavel.student.permission.RECEIVE_MSG";
    }
}
