/*
 * Serializable data holder for one month's growing detail, filled by Gson from the JSON keys named
 * in each SerializedName annotation. The fields are package-private, each with a plain getter and
 * setter that does no checking or conversion. A JSON key that is missing leaves its field at the
 * Java default, 0 for numbers and null for strings. toString prints every field up to
 * hand_shapes_rank.
 */
package com.zalnerio.student.growing.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing fields changes it, and instances serialized before the change will no longer
 * deserialize.
 */
public class GrowingDetailBean implements Serializable {

    /**
     * Each annotation key matches its field name, so renaming a field is harmless, but changing a
     * key changes what Gson reads.
     */
    @SerializedName("year")
    int year;
    @SerializedName("month")
    int month;
    @SerializedName("title")
    String title;
    @SerializedName("image")
    String image;
    /**
     * Declared as int, so Gson needs a numeric JSON value here and a boolean would fail to parse.
     */
    @SerializedName("is_new")
    int is_new;
    @SerializedName("description")
    String description;
    /**
     * Both total_time and gifts_num are long, so values beyond the int range still parse.
     */
    @SerializedName("total_time")
    long total_time;
    /**
     * rank is the only float, while the per-skill ranks below are int.
     */
    @SerializedName("rank")
    float rank;
    @SerializedName("gifts_num")
    long gifts_num;
    @SerializedName("last_month_class")
    int last_month_class;
    @SerializedName("month_class")
    int month_class;
    @SerializedName("class_rank")
    int class_rank;
    @SerializedName("note_rank")
    int note_rank;
    @SerializedName("rhythm_rank")
    int rhythm_rank;
    @SerializedName("coherence_rank")
    int coherence_rank;
    @SerializedName("hand_shapes_rank")
    int hand_shapes_rank;
    /**
     * student_name, avatar and sub_desc are parsed but left out of toString.
     */
    @SerializedName("student_name")
    String student_name;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("sub_desc")
    String sub_desc;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the raw int as received, with no conversion to boolean.
     */
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    /**
     * Returns the float as parsed, with no rounding.
     */
    public float getRank() {
        return rank;
    }

    public void setRank(float rank) {
        this.rank = rank;
    }

    public long getGifts_num() {
        return gifts_num;
    }

    public void setGifts_num(long gifts_num) {
        this.gifts_num = gifts_num;
    }

    public int getLast_month_class() {
        return last_month_class;
    }

    public void setLast_month_class(int last_month_class) {
        this.last_month_class = last_month_class;
    }

    public int getMonth_class() {
        return month_class;
    }

    public void setMonth_class(int month_class) {
        this.month_class = month_class;
    }

    public int getClass_rank() {
        return class_rank;
    }

    public void setClass_rank(int class_rank) {
        this.class_rank = class_rank;
    }

    public int getNote_rank() {
        return note_rank;
    }

    public void setNote_rank(int note_rank) {
        this.note_rank = note_rank;
    }

    public int getRhythm_rank() {
        return rhythm_rank;
    }

    public void setRhythm_rank(int rhythm_rank) {
        this.rhythm_rank = rhythm_rank;
    }

    public int getCoherence_rank() {
        return coherence_rank;
    }

    public void setCoherence_rank(int coherence_rank) {
        this.coherence_rank = coherence_rank;
    }

    public int getHand_shapes_rank() {
        return hand_shapes_rank;
    }

    public void setHand_shapes_rank(int hand_shapes_rank) {
        this.hand_shapes_rank = hand_shapes_rank;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns null when the response has no sub_desc key.
     */
    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    /**
     * Prints the fields from year through hand_shapes_rank and quotes the string values. The last
     * three fields are not included.
     */
    @Override
    public String toString() {
        return "GrowingDetailBean{" +
                "year=" + year +
                ", month=" + month +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", is_new=" + is_new +
                ", description='" + description + '\'' +
                ", total_time=" + total_time +
                ", rank=" + rank +
                ", gifts_num=" + gifts_num +
                ", last_month_class=" + last_month_class +
                ", month_class=" + month_class +
                ", class_rank=" + class_rank +
                ", note_rank=" + note_rank +
                ", rhythm_rank=" + rhythm_rank +
                ", coherence_rank=" + coherence_rank +
                ", hand_shapes_rank=" + hand_shapes_rank +
                '}';
    }
}
