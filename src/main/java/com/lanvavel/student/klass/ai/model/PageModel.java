/*
 * Data holder for one score page. It holds the page image as a path or a resource id, its index,
 * its width and height as strings, the min/max x and y range of its sections, and lists of line
 * and section models. It has only accessors and a toString.
 */
package com.lanvavel.student.klass.ai.model;

import java.util.List;

public class PageModel {

    /**
     * Nothing here ties size to the lengths of the lists, and toString does not print it.
     */
    private int size;
    private List<LineModel> lineModelList;
    /**
     * The page image can be given as a path here or as scoreResId. Neither field is required, so
     * readers must handle either one being unset.
     */
    private String scorePath;
    private int scoreResId;
    /**
     * Width and height are strings, so callers parse them before any layout math.
     */
    private String width;
    private String height;
    private int index;
    /**
     * The four section bounds are set by callers, and nothing here checks that min is not greater
     * than max.
     */
    private int minSectionsX;
    private int maxSectionsX;
    private int minSectionsY;
    private int maxSectionsY;
    /**
     * Both lists stay null until their setters are called, and the setters store the lists given
     * rather than copies.
     */
    private List<SectionModel> sectionModelList;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<LineModel> getLineModelList() {
        return lineModelList;
    }

    public void setLineModelList(List<LineModel> lineModelList) {
        this.lineModelList = lineModelList;
    }

    public String getScorePath() {
        return scorePath;
    }

    public void setScorePath(String scorePath) {
        this.scorePath = scorePath;
    }

    public int getScoreResId() {
        return scoreResId;
    }

    public void setScoreResId(int scoreResId) {
        this.scoreResId = scoreResId;
    }

    public int getMinSectionsX() {
        return minSectionsX;
    }

    public void setMinSectionsX(int minSectionsX) {
        this.minSectionsX = minSectionsX;
    }

    public int getMaxSectionsX() {
        return maxSectionsX;
    }

    public void setMaxSectionsX(int maxSectionsX) {
        this.maxSectionsX = maxSectionsX;
    }

    public int getMinSectionsY() {
        return minSectionsY;
    }

    public void setMinSectionsY(int minSectionsY) {
        this.minSectionsY = minSectionsY;
    }

    public int getMaxSectionsY() {
        return maxSectionsY;
    }

    public void setMaxSectionsY(int maxSectionsY) {
        this.maxSectionsY = maxSectionsY;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<SectionModel> getSectionModelList() {
        return sectionModelList;
    }

    public void setSectionModelList(List<SectionModel> sectionModelList) {
        this.sectionModelList = sectionModelList;
    }

    @Override
    public String toString() {
        return "PageModel{" +
                "scorePath=" + scorePath +
                ", scoreResId='" + scoreResId + '\'' +
                ", index=" + index +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", minSectionsX=" + minSectionsX +
                ", maxSectionsX=" + maxSectionsX +
                ", minSectionsY=" + minSectionsY +
                ", maxSectionsY=" + maxSectionsY +
                ", lineModelList=" + lineModelList +
                ", sectionModelList=" + sectionModelList +
                '}';
    }
}
