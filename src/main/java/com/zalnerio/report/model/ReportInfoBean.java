/*
 * Holds one report summary from JSON, which Gson maps through SerializedName keys. Getters and
 * setters let code also build or change entries. hasNewSpreadBack has a getter but no setter, so
 * only parsing or reflection sets it. The class is Serializable.
 */
package com.zalnerio.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportInfoBean implements Serializable{

  @SerializedName("id")
  String id;
  @SerializedName("block_period")
  String blockPeriod;
  @SerializedName("title")
  String title;
  @SerializedName("week")
  String week;
  @SerializedName("start_date")
  String startDate;
  /**
   * Boolean flags stay false when their key is missing from the JSON.
   */
  @SerializedName("has_new_spread_back")
  boolean hasNewSpreadBack;
  @SerializedName("student_is_report")
  boolean studentIsReport;
  @SerializedName("coach_is_report")
  boolean coachIsReport;

  /**
   * sorting and type are plain ints that stay 0 when their key is absent. This class gives no
   * meaning to particular values.
   */
  @SerializedName("sorting")
  int sorting;
  @SerializedName("type")
  int type;
  @SerializedName("coach_name")
  String coachName;
  @SerializedName("coach_avatar")
  String coachAvatar;

  @SerializedName("note")
  String note;

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getBlockPeriod() {
    return blockPeriod;
  }

  public String getCoachAvatar() {
    return coachAvatar;
  }

  public boolean isCoachIsReport() {
    return coachIsReport;
  }

  public String getCoachName() {
    return coachName;
  }

  public String getId() {
    return id;
  }

  public int getSorting() {
    return sorting;
  }

  public String getStartDate() {
    return startDate;
  }

  public boolean isStudentIsReport() {
    return studentIsReport;
  }

  public String getTitle() {
    return title;
  }

  public String getWeek() {
    return week;
  }

  public int getType() {
    return type;
  }

  /**
   * Read-only: no setter exists for this flag.
   */
  public boolean isHasNewSpreadBack() {
    return hasNewSpreadBack;
  }

  public void setBlockPeriod(String blockPeriod) {
    this.blockPeriod = blockPeriod;
  }

  public void setCoachAvatar(String coachAvatar) {
    this.coachAvatar = coachAvatar;
  }

  public void setCoachIsReport(boolean coachIsReport) {
    this.coachIsReport = coachIsReport;
  }

  public void setCoachName(String coachName) {
    this.coachName = coachName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setSorting(int sorting) {
    this.sorting = sorting;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setStudentIsReport(boolean studentIsReport) {
    this.studentIsReport = studentIsReport;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setWeek(String week) {
    this.week = week;
  }

  public void setType(int type) {
    this.type = type;
  }
}
