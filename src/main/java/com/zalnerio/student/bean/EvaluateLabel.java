/*
 * Gson-mapped value holding one evaluation label's id, tag name and rank, read from the JSON keys
 * id, tag_name and evaluate_rank.
 */
package com.zalnerio.student.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvaluateLabel implements Serializable{

    @SerializedName("id")
    private String id;

    @SerializedName("tag_name")
    private String tagName;

    @SerializedName("evaluate_rank")
    private int rank;

    public String getTagName() {
        return tagName;
    }

    public String getId() {
        return id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
