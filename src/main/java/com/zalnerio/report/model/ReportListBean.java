/*
 * Wraps a total count and a list of ReportInfoBean, read from the keys "total" and "list". The
 * getters return the fields as stored.
 */
package com.zalnerio.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportListBean implements Serializable{

  @SerializedName("total")
  int total;
  @SerializedName("list")
  ArrayList<ReportInfoBean> list;

  public ArrayList<ReportInfoBean> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }
}
