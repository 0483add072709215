/*
 * Empty EventBus event with no fields; its type alone carries the schedule refresh signal.
 */
package com.zalnerio.schedule.event;

public class RefreshScheduleMessage {
}
