package com.lanvavel.student.klass.room.iwb.doodle;

/**
 * The kinds of doodle action; the value is what a channel's type and SupportActionType use.
 */
public enum ActionTypeEnum {
    Path(1);

    private final int value;

    ActionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
