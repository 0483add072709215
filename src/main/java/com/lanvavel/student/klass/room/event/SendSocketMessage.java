/*
 * Bundles an RTSTunData object, a String payload and an isUploadIM flag into one mutable holder.
 * The constructor sets all three, and each has a getter and setter.
 */
package com.lanvavel.student.klass.room.event;

import com.dordazo.websocket.model.RTSTunData;

public class SendSocketMessage {
    /**
     * Stored by reference, so later changes to that RTSTunData object are visible through
     * getChannelData.
     */
    private RTSTunData channelData;
    private String data;

    /**
     * Nothing here ties this flag to channelData or data. It is set independently.
     */
    private boolean isUploadIM;

    public SendSocketMessage(RTSTunData channelData, String data, boolean isUploadIM) {
        this.channelData = channelData;
        this.data = data;
        this.isUploadIM = isUploadIM;
    }

    public boolean isUploadIM() {
        return isUploadIM;
    }

    public void setUploadIM(boolean uploadIM) {
        isUploadIM = uploadIM;
    }

    public RTSTunData getChannelData() {
        return channelData;
    }

    public void setChannelData(RTSTunData channelData) {
        this.channelData = channelData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
