/*
 * Holds one string read from the JSON key "page", exposed only through getPage.
 */
package com.zalnerio.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareWMBean implements Serializable{

  @SerializedName("page")
  String page;

  public String getPage() {
    return page;
  }
}
