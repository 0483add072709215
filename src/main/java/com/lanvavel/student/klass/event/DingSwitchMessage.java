/*
 * Event payload with two booleans, isTop and isCameraClose, both changeable through setters.
 */
package com.lanvavel.student.klass.event;

public class DingSwitchMessage {
    private boolean isTop;
    private boolean isCameraClose;

    public DingSwitchMessage(boolean isTop, boolean isCameraClose) {
        this.isTop = isTop;
        this.isCameraClose = isCameraClose;
    }

    /**
     * The one-argument form leaves isCameraClose at false, the boolean default.
     */
    public DingSwitchMessage(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isCameraClose() {
        return isCameraClose;
    }

    public void setCameraClose(boolean cameraClose) {
        isCameraClose = cameraClose;
    }
}
