/*
 * Holds one score entry as a plain mutable bean that JsonParseUtil.parseScore fills field by field
 * from the JSON keys, so musicType is set from music_type by hand rather than by name matching.
 * Being Serializable with only String and boolean fields, it can be written out whole.
 */
package com.lanvavel.student.klass.room.bean;

import java.io.Serializable;

/**
 * A score the class's whiteboard shows, as klass/score/{klass id} lists it: image holds its page
 * images joined by ";", music_type "1" marks a homework score, ai_info the AI pages (JSON text).
 */
public class DoodleScoreBean implements Serializable {
    private String id;
    private String klass_score_id;
    private String name;
    /**
     * Set to "" rather than null by parseScore when the key is missing or null.
     */
    private String image;
    private String musicType;
    /**
     * False when the key is missing or null in the reply.
     */
    private boolean ai_mode;
    private String ai_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKlass_score_id() {
        return klass_score_id;
    }

    public void setKlass_score_id(String klass_score_id) {
        this.klass_score_id = klass_score_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public boolean isAi_mode() {
        return ai_mode;
    }

    public void setAi_mode(boolean ai_mode) {
        this.ai_mode = ai_mode;
    }

    public String getAi_info() {
        return ai_info;
    }

    public void setAi_info(String ai_info) {
        this.ai_info = ai_info;
    }

    @Override
    public String toString() {
        // Leaves out klass_score_id and ai_info.
        return "DoodleScoreBean{id='" + id + "', name='" + name + "', image='" + image + "', musicType='" + musicType
                + "', ai_mode=" + ai_mode + "}";
    }
}
