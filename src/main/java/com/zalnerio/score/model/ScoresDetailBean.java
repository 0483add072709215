package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

/**
 * A score as the stave pages read it: the ';'-separated page urls and the key of its voice file.
 */
public class ScoresDetailBean {
    @SerializedName("image")
    String image;

    @SerializedName("audio")
    String audio;

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
