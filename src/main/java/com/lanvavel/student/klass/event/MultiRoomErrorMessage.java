/*
 * Holds one public int count, set by the constructor and freely reassignable.
 */
package com.lanvavel.student.klass.event;

public class MultiRoomErrorMessage {
    public int count;

    public MultiRoomErrorMessage(int count) {
        this.count = count;
    }
}
