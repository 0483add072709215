/*
 * Forwards each room event to the DoodleView set through setDoodleView. Until a view is set, every
 * send call returns without doing anything.
 */
package com.lanvavel.student.klass.room.iwb.message;

import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;

public class KlassRoomMessageRts extends KlassRoomMessage {
    /**
     * This stays null until setDoodleView is called, and each send method checks it first.
     */
    private DoodleView doodleView;

    public void setDoodleView(DoodleView doodleView) {
        this.doodleView = doodleView;
    }

    @Override
    public void sendRefreshScoreData(int score, int addScore) {
        if (doodleView == null) return;
        doodleView.sendRefreshScoreData(score, addScore);
    }

    @Override
    public void sendFlipScoreData(int score, int addScore) {
        if (doodleView == null) return;
        // Flip data goes out with an empty first argument and fixed values 1, 1.0F and true,
        // alongside addScore and score.
        doodleView.sendFlipData("", addScore, score, 1, 1.0F, true);
    }

    @Override
    public void sendLocalVideoEnabledData(boolean enabled) {
        if (doodleView == null) return;
        doodleView.sendStudentVideoData(enabled);
    }

    @Override
    public void sendExposureData(double value, double faceValue) {
        if (doodleView == null) return;
        doodleView.sendExposureData(value, faceValue);
    }
}
