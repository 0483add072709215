/*
 * Carries one mutable boolean, isNext, set by the constructor and changeable through setNext.
 */
package com.lanvavel.student.klass.room.event;

public class AIScoreFlipMessage {
   private boolean isNext;

    public AIScoreFlipMessage(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }
}
