/*
 * Empty marker class: it has no fields, so instances carry no data.
 */
package com.lanvavel.student.klass.room.event;

public class ForceCloseMessage {
}
