/*
 * Holds one mutable boolean, isCloseCamera, set in the constructor and read through
 * isCloseCamera().
 */
package com.lanvavel.student.klass.room.event;

public class RightTopSwitchMessage {
    private boolean isCloseCamera;

    public RightTopSwitchMessage(boolean isCloseCamera) {
        this.isCloseCamera = isCloseCamera;
    }

    public boolean isCloseCamera() {
        return isCloseCamera;
    }

    public void setCloseCamera(boolean closeCamera) {
        isCloseCamera = closeCamera;
    }
}
