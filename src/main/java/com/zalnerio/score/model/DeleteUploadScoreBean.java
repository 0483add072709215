package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body naming the uploaded scores to delete.
 */
public class DeleteUploadScoreBean {
    @SerializedName("score_ids")
    ArrayList<Integer> scoreIds;

    public DeleteUploadScoreBean(ArrayList<Integer> scoreIds) {
        this.scoreIds = scoreIds;
    }
}
