/*
 * Empty marker event that handleGlobalError posts on the default EventBus.
 */
package com.lanvavel.student.klass.network;

public class GlobalExceptionEvent {
  public GlobalExceptionEvent() {
  }
}
