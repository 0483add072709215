/*
 * Event with no fields; receiving its type is the whole signal.
 */
package com.lanvavel.student.klass.event;

public class RefreshImageCountEvent {
    public RefreshImageCountEvent() {
    }
}
