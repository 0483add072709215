package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a book search, with the count of all hits.
 */
public class BookSearchResultBean {
    @SerializedName("total")
    int total;

    @SerializedName("list")
    ArrayList<BookBean> bookBeanList;

    public int getTotal() {
        return total;
    }

    public ArrayList<BookBean> getBookBeanList() {
        return bookBeanList;
    }
}
