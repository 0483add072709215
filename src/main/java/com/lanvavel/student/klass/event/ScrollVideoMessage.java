/*
 * Event holding one float video offset, given at construction and changeable through its setter.
 */
package com.lanvavel.student.klass.event;

public class ScrollVideoMessage {

    private float videoOffset;

    public ScrollVideoMessage(float videoOffset) {
        this.videoOffset = videoOffset;
    }

    public float getVideoOffset() {
        return videoOffset;
    }

    public void setVideoOffset(float videoOffset) {
        this.videoOffset = videoOffset;
    }
}
