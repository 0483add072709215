/*
 * Wraps the JSON list key. getList returns null when the key is absent, so callers must check
 * before iterating.
 */
package com.zalnerio.student.growing.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the growth list.
 */
public class GrowingListBean implements Serializable {

    @SerializedName("list")
    ArrayList<GrowingBean> list;

    public ArrayList<GrowingBean> getList() {
        return list;
    }
}
