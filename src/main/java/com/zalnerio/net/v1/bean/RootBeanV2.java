package com.zalnerio.net.v1.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 返回的格式 (user_zeus v2 接口)
 * {
 *     status:   true,
 *     code:     0,
 *     msg:      "",
 *     data:     static payload
 * }
 */
public class RootBeanV2<T> implements Serializable {

    @SerializedName("status")   Boolean status;
    @SerializedName("code")     Integer code;
    @SerializedName("msg")      String msg;
    @SerializedName("data")     T data;

    /**
     * False marks a failed call. GlobalErrorUtil then raises a ServerException from msg and code.
     */
    public Boolean getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
