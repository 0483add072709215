/*
 * Gson-mapped page of schedule entries: the "list" array parsed into ScheduleBean items, plus the
 * "total" count sent with it.
 */
package com.zalnerio.schedule.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleListBean implements Serializable {

    @SerializedName("list")
    ArrayList<ScheduleBean> scheduleBeanArrayList;

    @SerializedName("total")
    int total;

    /**
     * Returns null, not an empty list, when the JSON has no "list" key.
     */
    public ArrayList<ScheduleBean> getScheduleBeanArrayList() {
        return scheduleBeanArrayList;
    }

    public int getTotal() {
        return total;
    }
}
