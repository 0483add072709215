/*
 * Fieldless event class whose only information is its type.
 */
package com.lanvavel.student.menu.event;

public class RefreshOSSMessage {
}
