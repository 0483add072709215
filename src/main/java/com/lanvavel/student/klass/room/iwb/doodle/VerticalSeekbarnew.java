package com.lanvavel.student.klass.room.iwb.doodle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The whiteboard's page bar: the same vertical SeekBar under the name the newer rooms use.
 */
public class VerticalSeekbarnew extends VerticalSeekBar {

    public VerticalSeekbarnew(Context context) {
        super(context);
    }

    public VerticalSeekbarnew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
