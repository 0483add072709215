/*
 * An empty message type with no fields; only its class carries meaning.
 */
package com.zalnerio.report.event;

public class RefreshReportMessage {

  public RefreshReportMessage() {
  }
}
