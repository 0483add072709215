/*
 * Empty event class whose type alone is the message; it carries no data.
 */
package com.lanvavel.student.mine.event;

public class CheckUpdateMineMessage {
}
