/*
 * Holds a book's id, name, author and cover as strings, filled by Gson from the JSON keys of the
 * same names or by the public constructor, and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order, because a Parcel is read back positionally.
 */
package com.zalnerio.score.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One book of the score library.
 */
public class BookBean implements Parcelable {
    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("author")
    String author;

    @SerializedName("cover")
    String cover;

    public BookBean(String id, String name, String author, String cover) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.cover = cover;
    }

    protected BookBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, author, cover must match the Parcel constructor; a swap would
        // silently move values between fields.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookBean> CREATOR = new Creator<BookBean>() {
        @Override
        public BookBean createFromParcel(Parcel in) {
            return new BookBean(in);
        }

        @Override
        public BookBean[] newArray(int size) {
            return new BookBean[size];
        }
    };
}
