/*
 * Fieldless event; MineFragment refetches the profile and re-reads device-check and update-dot
 * state.
 */
package com.lanvavel.student.menu.event;

public class RefreshMineMessage {
}
