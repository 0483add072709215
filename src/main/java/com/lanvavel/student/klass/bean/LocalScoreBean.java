/*
 * Pairs a score file path with a check flag; Serializable, so instances can go through Java
 * serialization.
 */
package com.lanvavel.student.klass.bean;

import java.io.Serializable;

public class LocalScoreBean implements Serializable {

    private String scorePath;

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null throws.
     */
    private Boolean scoreCheck;

    public LocalScoreBean(String scorePath, Boolean scoreCheck) {
        this.scorePath = scorePath;
        this.scoreCheck = scoreCheck;
    }

    public String getScorePath() {
        return scorePath;
    }

    public void setScorePath(String scorePath) {
        this.scorePath = scorePath;
    }

    public Boolean getScoreCheck() {
        return scoreCheck;
    }

    public void setScoreCheck(Boolean scoreCheck) {
        this.scoreCheck = scoreCheck;
    }
}
