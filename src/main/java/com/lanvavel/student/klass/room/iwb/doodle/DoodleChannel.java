package com.lanvavel.student.klass.room.iwb.doodle;

import android.graphics.Color;

import com.lanvavel.student.klass.room.iwb.doodle.action.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawer's pen: the stroke being drawn (action), the finished strokes (actions) and the pen's
 * colour, size and type.
 */
public class DoodleChannel {
    public Action action;
    public List<Action> actions = new ArrayList<>();
    public int paintColor = Color.BLACK;
    public int paintSize = 5;
    public int type = ActionTypeEnum.Path.getValue();

    public void setColor(int color) {
        this.paintColor = color;
    }

    public void setSize(int size) {
        this.paintSize = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The eraser paints in the background colour with its own size.
     */
    public void setEraseType(int bgColor, int size) {
        this.paintColor = bgColor;
        this.paintSize = size;
    }
}
