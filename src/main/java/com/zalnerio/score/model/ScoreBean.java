/*
 * Holds one score entry that Gson fills from JSON by the SerializedName keys, and that can pass
 * between Android components as either a Serializable or a Parcelable. writeToParcel and the
 * Parcel constructor must read and write the same order: a presence byte for id and, when it is 1,
 * the int, then name, bookName and canChoose as a byte. Changing either side alone misreads every
 * later field.
 */
package com.zalnerio.score.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreBean implements Serializable, Parcelable {
    @SerializedName("id")
    Integer id;

    @SerializedName("name")
    String name;

    @SerializedName("book_name")
    String bookName;

    /**
     * Gson fills this field. Of the constructors here, only the Parcel one sets it.
     */
    @SerializedName("can_choose")
    boolean canChoose;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBookName() {
        return bookName;
    }

    public ScoreBean() {
    }

    public ScoreBean(Integer id, String name, String bookName) {
        this.id = id;
        this.name = name;
        this.bookName = bookName;
    }

    protected ScoreBean(Parcel in) {
        // A 0 byte marks a null id, so the null Integer survives the round trip instead of being
        // unboxed.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        bookName = in.readString();
        canChoose = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(bookName);
        // Written as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (canChoose ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field.
     */
    public static final Creator<ScoreBean> CREATOR = new Creator<ScoreBean>() {
        @Override
        public ScoreBean createFromParcel(Parcel in) {
            return new ScoreBean(in);
        }

        @Override
        public ScoreBean[] newArray(int size) {
            return new ScoreBean[size];
        }
    };

    public boolean isCanChoose() {
        return canChoose;
    }
}
