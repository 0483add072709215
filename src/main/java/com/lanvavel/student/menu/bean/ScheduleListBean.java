/*
 * Gson maps the JSON "list" array to ScheduleBean entries and "total" to an int, which stays 0
 * when absent; both are read-only.
 */
package com.lanvavel.student.menu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleListBean implements Serializable {
    @SerializedName("list")
    ArrayList<ScheduleBean> scheduleBeanArrayList;

    @SerializedName("total")
    int total;

    public ArrayList<ScheduleBean> getScheduleBeanArrayList() {
        return scheduleBeanArrayList;
    }

    public int getTotal() {
        return total;
    }
}
