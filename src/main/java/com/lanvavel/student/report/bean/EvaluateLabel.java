/*
 * Gson model of one evaluation tag: the JSON keys id, tag_name and evaluate_rank fill these
 * fields, and the rank is read in but has no getter.
 */
package com.lanvavel.student.report.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvaluateLabel implements Serializable {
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
