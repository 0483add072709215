/*
 * A process-wide registry created eagerly in a static field. addSupportActionType maps a type
 * value to an Action subclass, and registering the same value again replaces the earlier class.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import com.lanvavel.student.klass.room.iwb.doodle.action.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * The action classes the board can rebuild, by action type value.
 */
public class SupportActionType {
    private static final SupportActionType instance = new SupportActionType();

    private final Map<Integer, Class<? extends Action>> supportTypes = new HashMap<>();

    public static SupportActionType getInstance() {
        return instance;
    }

    public void addSupportActionType(int type, Class<? extends Action> clazz) {
        supportTypes.put(type, clazz);
    }
}
