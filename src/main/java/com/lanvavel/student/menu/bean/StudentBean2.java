/*
 * Holds one student's profile as public fields and is Serializable, so it can be passed in an
 * Intent or Bundle. Most fields also have getters and setters. birthOn, coin and shopStatus have
 * none and are read and written directly.
 */
package com.lanvavel.student.menu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field stops older serialized copies from being read back.
 */
public class StudentBean2  implements Serializable {

    /**
     * Fields are public, so the accessors are not the only way in; unset String fields stay null
     * and unset int fields stay 0.
     */
    public String id;
    public int sex;
    public String name;
    public String mobile;
    public String learn_on;
    public String avatar;
    public int used_klasses;
    public String practice_time_blocks;//可约练琴时段
    public String practice_time;//练琴累计时长
    /**
     * Unlike the int used_klasses, this count is a String, so callers must parse it before doing
     * arithmetic.
     */
    public String remain_klasses;//我的课时
    /**
     * No accessor exists for this field.
     */
    public String birthOn;
    public int coin;//钱包
    public int shopStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLearn_on() {
        return learn_on;
    }

    public void setLearn_on(String learn_on) {
        this.learn_on = learn_on;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUsed_klasses() {
        return used_klasses;
    }

    public void setUsed_klasses(int used_klasses) {
        this.used_klasses = used_klasses;
    }

    public String getPractice_time_blocks() {
        return practice_time_blocks;
    }

    public void setPractice_time_blocks(String practice_time_blocks) {
        this.practice_time_blocks = practice_time_blocks;
    }

    public String getPractice_time() {
        return practice_time;
    }

    public void setPractice_time(String practice_time) {
        this.practice_time = practice_time;
    }

    public String getRemain_klasses() {
        return remain_klasses;
    }

    public void setRemain_klasses(String remain_klasses) {
        this.remain_klasses = remain_klasses;
    }

    public int getAccount_status() {
        return account_status;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    /**
     * Declared after its accessors, which Java allows; it stays 0 until set.
     */
    public int  account_status;

}
