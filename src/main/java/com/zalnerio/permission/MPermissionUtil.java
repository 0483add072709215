/*
 * Formats permission names for messages by keeping the part after the last dot of each name and
 * joining them in brackets.
 */
package com.zalnerio.permission;

import java.util.List;

/**
 * 权限列表转成可读的提示文字
 */
public class MPermissionUtil {

    /**
     * "android.permission.CAMERA" 之类的列表转成 "[CAMERA, RECORD_AUDIO]"
     */
    public static String toString(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            // A name without a dot gives lastIndexOf -1, so the whole name is kept.
            sb.append(permission.substring(permission.lastIndexOf('.') + 1));
            if (i < permissions.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }
}
