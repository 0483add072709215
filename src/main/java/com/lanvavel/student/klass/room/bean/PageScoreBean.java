/*
 * Pairs a score id and a score path with an aiModel flag, all set by the constructor and
 * changeable by setters; toString prints the three values.
 */
package com.lanvavel.student.klass.room.bean;

public class PageScoreBean {

    private String scoreId;
    private String scorePath;
    private boolean aiModel;

    public PageScoreBean(String scoreId, String scorePath, boolean aiModel) {
        this.scoreId = scoreId;
        this.scorePath = scorePath;
        this.aiModel = aiModel;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getScorePath() {
        return scorePath;
    }

    public void setScorePath(String scorePath) {
        this.scorePath = scorePath;
    }

    public boolean isAiModel() {
        return aiModel;
    }

    public void setAiModel(boolean aiModel) {
        this.aiModel = aiModel;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so a null path prints as scorePath='null'
        // while a null-safe boolean prints bare, as aiModel=true.
        return "PageScoreBean{" +
                "scoreId='" + scoreId + '\'' +
                ", scorePath='" + scorePath + '\'' +
                ", aiModel=" + aiModel +
                '}';
    }
}
