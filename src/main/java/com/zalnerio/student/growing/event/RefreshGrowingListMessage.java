/*
 * Empty type with no fields or methods, so an instance carries no data beyond its class.
 */
package com.zalnerio.student.growing.event;

public class RefreshGrowingListMessage {
}
