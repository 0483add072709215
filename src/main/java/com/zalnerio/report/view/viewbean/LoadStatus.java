/*
 * Stages that a list refresh or page load reports to its observers.
 */
package com.zalnerio.report.view.viewbean;

public enum LoadStatus {

    START,LOADING,COMPLETED,FAILURE,END
}
