/*
 * Holds a score's id, page image list and choose flag, all fixed at construction; only the image
 * list is read back through a getter.
 */
package com.zalnerio.score.model;

import java.util.ArrayList;

/**
 * The pages the viewer shows for one score.
 */
public class ScoreDetailShowData {
    private int id;
    private ArrayList<String> images;
    private boolean canChoose;

    public ScoreDetailShowData(int id, ArrayList<String> images, boolean canChoose) {
        this.id = id;
        this.images = images;
        this.canChoose = canChoose;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
