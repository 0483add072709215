/*
 * Event pairing a permission request code with whether that permission was granted. Receivers
 * compare the code with their own request constant before acting on the result.
 */
package com.lanvavel.student.mine.event;

public class PermissionMessage {
    /**
     * CheckOneFragment acts only when this equals its REQUEST_ONE_PERMISSION (200).
     */
    private int permissionCode;
    private boolean permissionResult;

    public PermissionMessage(int permissionCode, boolean permissionResult) {
        this.permissionCode = permissionCode;
        this.permissionResult = permissionResult;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        this.permissionCode = permissionCode;
    }

    public boolean isPermissionResult() {
        return permissionResult;
    }

    public void setPermissionResult(boolean permissionResult) {
        this.permissionResult = permissionResult;
    }
}
