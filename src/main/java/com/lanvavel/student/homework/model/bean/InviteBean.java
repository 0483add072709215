/*
 * Gson model of the invite response: the JSON key map fills msg, which HomeworkActivity passes to
 * InviteTeacherDialog as the poster image URL.
 */
package com.lanvavel.student.homework.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * @Description: 邀请信息
 */

public class InviteBean implements Serializable{
    @SerializedName("map")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
