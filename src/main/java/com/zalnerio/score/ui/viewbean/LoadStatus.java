package com.zalnerio.score.ui.viewbean;

/**
 * Progress states of the refresh and paging requests of the score lists. END means every item the
 * server counted is already loaded.
 */
public enum LoadStatus {

    START,LOADING,COMPLETED,FAILURE,END
}
