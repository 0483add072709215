package com.lanvavel.student.klass;

/**
 * Holds only static members and has no instance state.
 */
public class NetHuiKeInfo {

    public static void upLoadHuiKeInfo(String type, int l_time, int upload_num, int hui_xiu) {
    }

}
