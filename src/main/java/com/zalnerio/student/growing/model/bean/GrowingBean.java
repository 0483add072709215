/*
 * Gson fills each field from the JSON key named in its annotation. The row only exposes them
 * through getters and can be Java-serialized.
 */
package com.zalnerio.student.growing.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One month in the growth list. Row 0 with is_empty set is the current month without a report yet.
 */
public class GrowingBean implements Serializable {

    @SerializedName("year")
    int year;
    @SerializedName("month")
    int month;
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;
    @SerializedName("image")
    String image;
    @SerializedName("json_image")
    String json_image;
    @SerializedName("is_new")
    boolean is_new;
    /**
     * A key missing from the JSON leaves its field at the Java default, e.g. year 0, is_empty
     * false, strings null.
     */
    @SerializedName("is_empty")
    boolean is_empty;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getJson_image() {
        return json_image;
    }

    public boolean isIs_new() {
        return is_new;
    }

    /**
     * The getter for is_empty keeps the field's name, unlike isIs_new, so look for both forms when
     * searching callers.
     */
    public boolean is_empty() {
        return is_empty;
    }
}
