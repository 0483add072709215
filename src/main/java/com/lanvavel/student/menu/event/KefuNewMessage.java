/*
 * Fieldless event class; whoever receives it acts on its type alone.
 */
package com.lanvavel.student.menu.event;

public class KefuNewMessage {
}
