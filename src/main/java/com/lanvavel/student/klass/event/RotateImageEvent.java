package com.lanvavel.student.klass.event;

/**
 * Asks the local-score page to open the rotate screen for the photo at this path and position.
 */
public class RotateImageEvent {

    private String path;
    private int position;

    public RotateImageEvent(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }
}
