package com.zalnerio.common.event;

/**
 * Posted when a class's prepared scores changed (a score chosen or cancelled, a homework bound, an
 * upload saved), so the screens showing them reload.
 */
public class RefreshPrepareMessage {
    private boolean isUpload;

    public RefreshPrepareMessage() {
    }

    public RefreshPrepareMessage(boolean isUpload) {
        this.isUpload = isUpload;
    }
}
