package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The first books and scores found for a keyword; the sizes count all hits, so they can exceed the
 * lists.
 */
public class ComprehensiveSearchResultBean {
    @SerializedName("books")
    ArrayList<BookBean> books;

    @SerializedName("book_size")
    int bookSize;

    @SerializedName("scores")
    ArrayList<ScoreDetailBean> scores;

    @SerializedName("score_size")
    int scoreSize;

    public ArrayList<BookBean> getBooks() {
        return books;
    }

    public int getBookSize() {
        return bookSize;
    }

    public ArrayList<ScoreDetailBean> getScores() {
        return scores;
    }

    public int getScoreSize() {
        return scoreSize;
    }
}
