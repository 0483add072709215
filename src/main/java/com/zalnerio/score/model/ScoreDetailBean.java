/*
 * Carries one score's ids, names, page urls, choose state and type, filled by Gson through the
 * JSON keys or by the constructors, and moves between Android components as a Parcelable. The
 * nullable can_choose is encoded in the Parcel as a byte so that null survives the round trip, and
 * isCan_choose reads null as false. writeToParcel and the Parcel constructor handle the eight
 * fields in one fixed order.
 */
package com.zalnerio.score.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One score: its pages are the ';'-separated urls in image. can_choose is true while the score is
 * not yet chosen for the class; type 1 marks a homework score, which is bound to the class instead
 * of chosen.
 */
public class ScoreDetailBean implements Parcelable {
    @SerializedName("id")
    int id;

    @SerializedName("book_id")
    String book_id;

    @SerializedName("student_id")
    String student_id;

    @SerializedName("name")
    String name;

    @SerializedName("book_name")
    String book_name;

    @SerializedName("image")
    String image;

    @SerializedName("can_choose")
    Boolean can_choose;

    @SerializedName("type")
    int type;

    /**
     * Takes no arguments, so Gson can create instances; fields it does not find keep their
     * defaults: id and type 0, and can_choose null.
     */
    public ScoreDetailBean() {
    }

    /**
     * id is unboxed into an int, so it must not be null.
     */
    public ScoreDetailBean(Integer id, String book_id, String student_id, String name, String book_name, String image, Boolean can_choose, int type) {
        this.id = id;
        this.book_id = book_id;
        this.student_id = student_id;
        this.name = name;
        this.book_name = book_name;
        this.image = image;
        this.can_choose = can_choose;
        this.type = type;
    }

    protected ScoreDetailBean(Parcel in) {
        id = in.readInt();
        book_id = in.readString();
        student_id = in.readString();
        name = in.readString();
        book_name = in.readString();
        image = in.readString();
        byte choose = in.readByte();
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true and 2 gives false;
        // any other byte also reads as false.
        can_choose = choose == 0 ? null : choose == 1;
        type = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getName() {
        return name;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCan_choose() {
        // A null value counts as false.
        return can_choose != null && can_choose;
    }

    public void setCan_choose(boolean can_choose) {
        // Boxes the argument, so after this call the field is never null.
        this.can_choose = can_choose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(book_id);
        dest.writeString(student_id);
        dest.writeString(name);
        dest.writeString(book_name);
        dest.writeString(image);
        dest.writeByte((byte) (can_choose == null ? 0 : can_choose ? 1 : 2));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScoreDetailBean> CREATOR = new Creator<ScoreDetailBean>() {
        @Override
        public ScoreDetailBean createFromParcel(Parcel in) {
            return new ScoreDetailBean(in);
        }

        @Override
        public ScoreDetailBean[] newArray(int size) {
            return new ScoreDetailBean[size];
        }
    };
}
