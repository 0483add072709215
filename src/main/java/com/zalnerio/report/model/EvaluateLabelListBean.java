/*
 * Holds a class id, a rank, content text and a list of tag strings, which Gson maps to JSON keys
 * through SerializedName. Values are set only by the constructor, and no getters are shown.
 */
package com.zalnerio.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EvaluateLabelListBean {

  @SerializedName("klass_id")
  String klassId;
  @SerializedName("rank")
  Integer rank;
  @SerializedName("content")
  String content;
  /**
   * The JSON key "tags" fills this list even though the field name differs.
   */
  @SerializedName("tags")
  private ArrayList<String> evaluateLabelList;

  public EvaluateLabelListBean(String klassId, Integer rank, String content,
      ArrayList<String> evaluateLabelList) {
    this.klassId = klassId;
    this.rank = rank;
    this.content = content;
    this.evaluateLabelList = evaluateLabelList;
  }
}
