/*
 * Contract for sending classroom updates: score refresh, score flip, local video on or off, and
 * exposure increments.
 */
package com.lanvavel.student.klass.room.iwb.message;

public interface IRoomMessage {
    void sendRefreshScoreData(int score, int addScore);
    void sendFlipScoreData(int score, int addScore);
    void sendLocalVideoEnabledData(boolean enabled);
    /**
     * 发送曝光数据
     * @param value 增量
     * @param faceValue 舔屏增量
     */
    void sendExposureData(double value, double faceValue);
}
