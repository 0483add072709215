/*
 * Holds one report detail read from JSON by Gson, with each field tied to a key through
 * SerializedName and read back through getters. Nested types model the student, coach, score
 * entries, animations, homework with its SpreadBack entries, and claim messages. Only Claim has
 * setters and type checks derived from its data. Every class implements Serializable.
 */
package com.zalnerio.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportDetailBean implements Serializable{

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
  @SerializedName("student")
  Student student;
  @SerializedName("coach")
  Coach coach;
  @SerializedName("note")
  String note;
  @SerializedName("evaluate_content")
  String evaluateContent;
  /**
   * Primitive rank fields stay 0 when their key is absent from the JSON, so a missing rank cannot
   * be told apart from a rank of 0.
   */
  @SerializedName("evaluate_rank")
  int evaluateRank;
  @SerializedName("evaluate_tags")
  ArrayList<String> evaluateTags;
  @SerializedName("class_rank")
  int classRank;
  @SerializedName("hand_shapes_rank")
  int handShapesRank;
  @SerializedName("note_rank")
  int noteRank;
  @SerializedName("coherence_rank")
  int coherenceRank;
  @SerializedName("rhythm_rank")
  int rhythmRank;
  @SerializedName("voice_comment")
  String voiceComment;
  /**
   * Stays false when the key is absent.
   */
  @SerializedName("can_share_wm")
  boolean canShareWm;
  /**
   * Read from the nested "homework" object. It is null when the key is missing or null.
   */
  @SerializedName("homework")
  HomeworkReportBean homeworkBean;
  @SerializedName("claim")
  ArrayList<Claim> claims;
  @SerializedName("scores")
  List<Scores> scores;
  @SerializedName("animations")
  List<Animations> animations;
  @SerializedName("score_edited")
  String scoreEdited;
  @SerializedName("homework_id")
  String homeworkId;

  public List<Animations> getAnimations() {
    return animations;
  }

  public String getBlockPeriod() {
    return blockPeriod;
  }

  public int getClassRank() {
    return classRank;
  }

  public Coach getCoach() {
    return coach;
  }

  public int getCoherenceRank() {
    return coherenceRank;
  }

  public String getEvaluateContent() {
    return evaluateContent;
  }

  public int getEvaluateRank() {
    return evaluateRank;
  }

  /**
   * Returns the stored list itself, not a copy, so edits by the caller change this bean.
   */
  public ArrayList<String> getEvaluateTags() {
    return evaluateTags;
  }

  public int getHandShapesRank() {
    return handShapesRank;
  }

  public String getHomeworkId() {
    return homeworkId;
  }

  public HomeworkReportBean getHomeworkBean() {
    return homeworkBean;
  }

  public String getId() {
    return id;
  }

  public String getNote() {
    return note;
  }

  public int getNoteRank() {
    return noteRank;
  }

  public int getRhythmRank() {
    return rhythmRank;
  }

  public String getScoreEdited() {
    return scoreEdited;
  }

  public List<Scores> getScores() {
    return scores;
  }

  public String getStartDate() {
    return startDate;
  }

  public Student getStudent() {
    return student;
  }

  public String getTitle() {
    return title;
  }

  public String getVoiceComment() {
    return voiceComment;
  }

  public String getWeek() {
    return week;
  }

  public ArrayList<Claim> getClaims() {
    return claims;
  }

  public boolean isCanShareWm() {
    return canShareWm;
  }

  /**
   * Declared non-static, so creating a Student with new requires an enclosing ReportDetailBean
   * instance, unlike the static Coach.
   */
  public class Student implements Serializable{

    @SerializedName("name")
    String name;
    @SerializedName("avatar")
    String avatar;

    public String getAvatar() {
      return avatar;
    }

    public String getName() {
      return name;
    }

  }

  public static class Coach implements Serializable{

    @SerializedName("avatar")
    String avatar;
    @SerializedName("name")
    String name;

    public String getAvatar() {
      return avatar;
    }

    public String getName() {
      return name;
    }
  }

  public class Scores implements Serializable{

    @SerializedName("score_id")
    String score_id;
    @SerializedName("score_name")
    String name;
    @SerializedName("cover")
    String cover;
    @SerializedName("image")
    String image;
    @SerializedName("book_name")
    String book_name;
    @SerializedName("music_type")
    int music_type;

    /**
     * The getter name differs from its field: it returns the value of the JSON key "music_type".
     */
    public int getScore_type() {
      return music_type;
    }

    public String getScore_id() {
      return score_id;
    }

    public String getName() {
      return name;
    }

    public String getBook_name() {
      return book_name;
    }

    public String getImage() {
      return image;
    }

    public String getCover() {
      return cover;
    }
  }

  public class Animations implements Serializable{

    @SerializedName("name")
    String name;
    /**
     * The key "num" is stored as a String named count, not as a number.
     */
    @SerializedName("num")
    String count;
    @SerializedName("imgpath")
    String imgpath;

    public String getName() {
      return name;
    }

    public String getImgpath() {
      return imgpath;
    }

    public String getCount() {
      return count;
    }
  }

  public class HomeworkReportBean implements Serializable{

    @SerializedName("homework_id")
    String homeworkId;
    @SerializedName("homework_name")
    String homeworkName;
    @SerializedName("homework_audio")
    String homeworkAudio;
    @SerializedName("homework_time")
    String homeworkTime;
    @SerializedName("saas_coach_name")
    String saasCoachName;
    @SerializedName("saas_coach_require")
    String saasCoachRequire;
    @SerializedName("saas_coach_avatar")
    String saasCoachAvatar;
    /**
     * Each entry is a SpreadBack read from the "spread_back" array. The list is null when the key
     * is absent.
     */
    @SerializedName("spread_back")
    ArrayList<SpreadBack> spreadBack;

    public String getHomeworkAudio() {
      return homeworkAudio;
    }

    public String getHomeworkId() {
      return homeworkId;
    }

    public String getHomeworkName() {
      return homeworkName;
    }

    public String getHomeworkTime() {
      return homeworkTime;
    }

    public String getSaasCoachName() {
      return saasCoachName;
    }

    public String getSaasCoachRequire() {
      return saasCoachRequire;
    }

    public ArrayList<SpreadBack> getSpreadBack() {
      return spreadBack;
    }

    public String getSaasCoachAvatar() {
      return saasCoachAvatar;
    }

    public class SpreadBack implements Serializable{

      @SerializedName("ctime")
      String ctime;
      @SerializedName("content")
      String content;
      @SerializedName("audio")
      String audio;
      @SerializedName("kpl_class_id")
      String kpl_class_id;

      public String getContent() {
        return content;
      }

      public String getAudio() {
        return audio;
      }

      public String getKpl_class_id() {
        return kpl_class_id;
      }

      public String getCtime() {
        return ctime;
      }
    }

  }

  public static class Claim implements Serializable{

    @SerializedName("types")
    String types;
    @SerializedName("value")
    String value;
    /**
     * The JSON key is spelled "lenth", and this annotation string must match the JSON for Gson to
     * fill the value.
     */
    @SerializedName("lenth")
    int lenth;
    /**
     * Has no SerializedName, so Gson reads it from a key named "avatar". The setter also lets code
     * fill it.
     */
    String avatar;

    public String getTypes() {
      return types;
    }

    public String getValue() {
      return value;
    }

    public int getLenth() {
      return lenth;
    }

    public String getAvatar() {
      return avatar;
    }

    /**
     * Calling equals on the literal makes a null types give false rather than throw. Both "voice"
     * and "teacher_voice" count as audio.
     */
    public boolean isAudioType() {
      return ("voice".equals(types) || "teacher_voice".equals(types));
    }

    /**
     * True only for "text" or "teacher_text". Any other value, or null, such as "image", makes
     * both this check and isAudioType false.
     */
    public boolean isTextType() {
      return ("text".equals(types) || "teacher_text".equals(types));
    }

    /**
     * Crosses the two checks above. "teacher_voice" makes isAudioType and isTeacherType true and
     * isTextType false, while "voice" makes only isAudioType true.
     */
    public boolean isTeacherType() {
      return "teacher_text".equals(types) || "teacher_voice".equals(types);
    }

    public void setTypes(String types) {
      this.types = types;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public void setLenth(int lenth) {
      this.lenth = lenth;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }
  }
}
