package com.lanvavel.student.menu.bean;

import java.io.Serializable;

/**
 * One day offered for the free trial: date ("yyyy-MM-dd") is sent back as start_date, format is
 * the text shown in the picker.
 */
public class SubscribeDateBean implements Serializable {

    private String date;
    private String format;

    public String getDate() {
        return date;
    }

    public String getFormat() {
        return format;
    }
}
