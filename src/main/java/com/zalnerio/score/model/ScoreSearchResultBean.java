package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a score search, with the count of all hits.
 */
public class ScoreSearchResultBean {
    @SerializedName("total")
    int total;

    @SerializedName("list")
    ArrayList<ScoreDetailBean> scoreBeanList;

    public int getTotal() {
        return total;
    }

    public ArrayList<ScoreDetailBean> getScoreBeanList() {
        return scoreBeanList;
    }
}
