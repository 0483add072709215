/*
 * An immutable event that carries a class id, a homework id and a type code. The constructor sets
 * all three once, and after that they are only read.
 */
package com.lanvavel.student.homework.event;

/**
 * Starts (type 1) or stops (type 0) practising a homework in a class.
 */
public class ExerciseHomeworkMessage {

    private String klassId;
    private String homeworkId;
    private int type;

    public ExerciseHomeworkMessage(String klassId, String homeworkId, int type) {
        this.klassId = klassId;
        this.homeworkId = homeworkId;
        this.type = type;
    }

    public String getKlassId() {
        return klassId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public int getType() {
        return type;
    }
}
