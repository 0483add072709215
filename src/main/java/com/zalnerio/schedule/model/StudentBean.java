/*
 * Student profile holder with public snake_case fields and plain getters and setters. No field
 * carries @SerializedName, so any name-based mapper must match these field names exactly. The
 * accessors do no checking or conversion, and direct field writes bypass them.
 */
package com.zalnerio.schedule.model;

import java.io.Serializable;

public class StudentBean implements Serializable {

    public int sex;
    public String name;
    public String mobile;
    /**
     * learn_on and birth_on are raw strings, and nothing in this class parses them as dates.
     */
    public String learn_on;
    public String birth_on;
    public String avatar;
    public int used_klasses;
    /**
     * practice_time_blocks and practice_time are both kept as plain strings, with no unit or
     * format enforced here.
     */
    public String practice_time_blocks;
    public String practice_time;
    /**
     * Held as a String while used_klasses is an int, so arithmetic that combines the two must
     * parse this value first.
     */
    public String remain_klasses;
    public int account_status; //当前账号状态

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

    public String getBirth_on() {
        return birth_on;
    }

    public void setBirth_on(String birth_on) {
        this.birth_on = birth_on;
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
}
