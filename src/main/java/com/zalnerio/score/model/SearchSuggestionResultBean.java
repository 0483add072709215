package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Books and scores whose names match the text typed so far.
 */
public class SearchSuggestionResultBean {
    @SerializedName("books")
    ArrayList<BookBean> bookBeans;

    @SerializedName("scores")
    ArrayList<ScoreDetailBean> scoreBeans;

    public ArrayList<BookBean> getBookBeans() {
        return bookBeans;
    }

    public ArrayList<ScoreDetailBean> getScoreBeans() {
        return scoreBeans;
    }
}
