package com.lanvavel.student.klass.room.bean;

/**
 * One gift animation offered by user_core/api/v2/animations: its id and its file's storage path.
 */
public class AnimationGifBean {

    private int id;
    private String filepath;

    public int getId() {
        return id;
    }

    public String getFilepath() {
        return filepath;
    }
}
