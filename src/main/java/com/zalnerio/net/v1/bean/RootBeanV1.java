/*
 * Gson-mapped response envelope with success flag ret, timestamp ts, version and a typed data
 * payload, read through getters. It has no error field and is not a type GlobalErrorUtil checks,
 * so it passes that interceptor unchanged.
 */
package com.zalnerio.net.v1.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 返回的格式
 * {
 *     ret:      true,
 *     ts:       1525436210143,
 *     version:  "1.0",
 *     data:     static payload
 * }
 */
public class RootBeanV1<T> implements Serializable {
    @SerializedName("ret")      Boolean ret;
    @SerializedName("ts")       Long ts;
    @SerializedName("version")  String version;
    @SerializedName("data")     T data;

    public Boolean getRet() {
        return ret;
    }

    public Long getTs() {
        return ts;
    }

    public String getVersion() {
        return version;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Lists all four fields under the label RootBean; data is printed through its own
        // toString.
        return "RootBean{" +
                "ret=" + ret +
                ", ts=" + ts +
                ", version='" + version + '\'' +
                ", data=" + data +
                '}';
    }
}
