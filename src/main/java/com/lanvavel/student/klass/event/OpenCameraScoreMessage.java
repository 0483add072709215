/*
 * Event holding one boolean. isLocal and setLocal read and write the isOpenCamera field, its only
 * state.
 */
package com.lanvavel.student.klass.event;

public class OpenCameraScoreMessage {

    private boolean isOpenCamera;

    public OpenCameraScoreMessage(boolean isOpenCamera) {
        this.isOpenCamera = isOpenCamera;
    }

    public boolean isLocal() {
        return isOpenCamera;
    }

    public void setLocal(boolean local) {
        isOpenCamera = local;
    }
}
