/*
 * Holds a touch position and action code as a plain object with public fields.
 */
package com.lanvavel.student.klass.room.event;

public class CalculateEvent {
    public float touchX;
    public float touchY;
    public int action;

    public CalculateEvent(float touchX, float touchY,int action) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.action = action;
    }
}
