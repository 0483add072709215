package com.lanvavel.student.klass.room.event;

/**
 * The whiteboard's vertical seek bar moved to progress.
 */
public class SeekBarProgressMessage {
    private int progress;

    public SeekBarProgressMessage(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
