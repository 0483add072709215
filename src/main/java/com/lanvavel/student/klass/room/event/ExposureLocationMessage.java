package com.lanvavel.student.klass.room.event;

/**
 * The teacher's exposure point, as fractions of the video's width and height.
 */
public class ExposureLocationMessage {
    private double xScale;
    private double yScale;

    public ExposureLocationMessage(double xScale, double yScale) {
        this.xScale = xScale;
        this.yScale = yScale;
    }

    public double getxScale() {
        return xScale;
    }

    public double getyScale() {
        return yScale;
    }
}
