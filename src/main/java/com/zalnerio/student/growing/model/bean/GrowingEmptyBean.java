/*
 * Gson maps each annotated JSON key onto a field, and the getters return the values unchanged.
 */
package com.zalnerio.student.growing.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the empty growth page suggests; type picks the button (see GrowingActivity.fillData).
 */
public class GrowingEmptyBean implements Serializable {

    @SerializedName("type")
    int type;
    @SerializedName("msg")
    String msg;
    @SerializedName("alert")
    String alert;
    /**
     * Kept as the received string; nothing here parses it as a date.
     */
    @SerializedName("start_date")
    String start_date;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getAlert() {
        return alert;
    }

    public String getStart_date() {
        return start_date;
    }
}
