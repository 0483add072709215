package com.zalnerio.net.v1.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 返回的格式
 * {
 *     ret:      true,
 *     ts:       1525436210143,
 *     version:  "1.0",
 *     error:    ""
 *     data:     static payload
 * }
 */
public class RootBeanOld<T> implements Serializable {
    /**
     * ret : true
     * ts : 1525436114350
     * version : 1.0
     * error :
     * data : web server info
     */

    @SerializedName("ret")      Boolean ret;
    @SerializedName("ts")       Long ts;
    @SerializedName("version")  String version;
    @SerializedName("data")     T data;
    @SerializedName("error")    String error;

    /**
     * False marks a failed call. GlobalErrorUtil then raises a ServerException from the error
     * text.
     */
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

    public String getError() {
        return error;
    }
}
