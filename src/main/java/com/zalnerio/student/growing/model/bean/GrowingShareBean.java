/*
 * Gson fills one poster's values from the annotated JSON keys, and the getters return them
 * unchanged.
 */
package com.zalnerio.student.growing.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The share poster of one month; qrcode is the link the poster's QR code holds.
 */
public class GrowingShareBean implements Serializable {

    @SerializedName("title")
    String title;
    @SerializedName("image")
    String image;
    /**
     * A long as received; no unit is applied or converted here.
     */
    @SerializedName("total_time")
    long total_time;
    /**
     * A float as received; nothing here rounds or formats it.
     */
    @SerializedName("rank")
    float rank;
    @SerializedName("gifts_num")
    long gifts_num;
    @SerializedName("qrcode")
    String qrcode;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public long getTotal_time() {
        return total_time;
    }

    public float getRank() {
        return rank;
    }

    public long getGifts_num() {
        return gifts_num;
    }

    public String getQrcode() {
        return qrcode;
    }
}
