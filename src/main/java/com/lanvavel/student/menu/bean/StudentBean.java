/*
 * Plain data holder for the signed-in student's profile, which MineFragment fills with Gson from
 * the users response. Gson matches JSON keys to these snake_case field names directly, since no
 * field is annotated. Fields are public, so the getter/setter pairs are not the only way in.
 * MineFragment reads name, mobile, avatar, sex and account_status; the other fields are carried
 * but not read there.
 */
package com.lanvavel.student.menu.bean;

import java.io.Serializable;

public class StudentBean implements Serializable{
    /**
     * Passed to SuperShowUtil.getAvatarImage to choose the fallback avatar; it is 0 when the key
     * is absent.
     */
    public int sex;// 学员性别

    public String name;// 学员姓名
    public String mobile;// 手机号
    public String learn_on;// 开班时间
    public String avatar;// 头像
    public int used_klasses;// 已用课时数

    public String practice_time_blocks;// 已排课时间段
    public String practice_time;// 可排课时段

    /**
     * Copied into Prefs under "Account_status" and into UserCache after each successful fetch.
     */
    public int account_status;

    public String birth_on;
    /**
     * Held as a String, unlike the int used_klasses, so numeric use needs parsing.
     */
    public String remain_klasses;// 剩余课时数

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
