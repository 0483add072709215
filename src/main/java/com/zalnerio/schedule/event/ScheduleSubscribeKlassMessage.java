/*
 * An empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.zalnerio.schedule.event;

public class ScheduleSubscribeKlassMessage {
}
