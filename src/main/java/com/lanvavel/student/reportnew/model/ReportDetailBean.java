/*
 * Gson model of one report detail. The top level holds the report's ranks, text and voice
 * comments, dates and ids. It nests lists of scores, animations and claims, plus coach, student
 * and homework objects, each declared as a nested type here. The outer class has no setters, so
 * its values come from parsing or from same-package code writing the package-private fields. Claim
 * alone adds logic: it sorts its types string into audio, text and teacher groups.
 */
package com.lanvavel.student.reportnew.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportDetailBean implements Serializable {
    /**
     * Getters return these list references directly, not copies, so a caller that edits a returned
     * list edits this bean.
     */
    @SerializedName("claim")
    ArrayList<Claim> claims;
    @SerializedName("can_share_wm")
    boolean canShareWm;
    @SerializedName("scores")
    List<Scores> scores;
    @SerializedName("start_date")
    String startDate;
    @SerializedName("student")
    Student student;
    @SerializedName("homework_id")
    String homeworkId;
    @SerializedName("title")
    String title;
    @SerializedName("evaluate_content")
    String evaluateContent;
    @SerializedName("block_period")
    String blockPeriod;
    @SerializedName("coach")
    Coach coach;
    @SerializedName("voice_comment")
    String voiceComment;
    @SerializedName("note")
    String note;
    /**
     * The six *_rank int fields stay 0 when their key is missing from the JSON, so an absent rank
     * reads the same as a rank of 0.
     */
    @SerializedName("hand_shapes_rank")
    int handShapesRank;
    @SerializedName("evaluate_tags")
    ArrayList<String> evaluateTags;
    @SerializedName("rhythm_rank")
    int rhythmRank;
    @SerializedName("animations")
    List<Animations> animations;
    @SerializedName("coherence_rank")
    int coherenceRank;
    @SerializedName("score_edited")
    String scoreEdited;
    @SerializedName("id")
    String id;
    @SerializedName("week")
    String week;
    @SerializedName("note_rank")
    int noteRank;
    @SerializedName("class_rank")
    int classRank;
    @SerializedName("evaluate_rank")
    int evaluateRank;
    /**
     * The simple name resolves to the nested HomeworkReportBean declared below, not to the
     * report.bean class of the same name, because this file does not import that one; the nested
     * type also reads saas_coach_avatar and spread_back.
     */
    @SerializedName("homework")
    HomeworkReportBean homeworkBean;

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
        return this.claims;
    }

    /**
     * False when can_share_wm is absent from the JSON.
     */
    public boolean isCanShareWm() {
        return this.canShareWm;
    }


    /**
     * Non-static inner classes such as this one keep a hidden reference to an enclosing
     * ReportDetailBean, unlike the static Claim and Coach.
     */
    public class Scores implements Serializable {
        @SerializedName("cover")
        String cover;
        @SerializedName("book_name")
        String book_name;
        @SerializedName("score_id")
        String score_id;
        @SerializedName("score_name")
        String name;

        @SerializedName("image")
        String image;

        /**
         * getScore_type below returns this music_type value, and the key score_name fills name.
         */
        @SerializedName("music_type")
        int music_type;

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

    /**
     * Entries come from the animations array, and imgpath is returned exactly as parsed.
     */
    public class Animations implements Serializable {
        @SerializedName("name")
        String name;
        @SerializedName("imgpath")
        String imgpath;
        /**
         * The JSON key num fills count, which is kept as a String rather than a number.
         */
        @SerializedName("num")
        String count;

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

    /**
     * Unlike most nested types here, Claim is static and has setters, so instances can be built
     * directly without a ReportDetailBean.
     */
    public static class Claim implements Serializable {
        @SerializedName("types")
        String types;
        @SerializedName("value")
        String value;
        @SerializedName("lenth")
        int lenth;
        String avatar;

        public String getTypes() {
            return this.types;
        }

        public String getValue() {
            return this.value;
        }

        public int getLenth() {
            return this.lenth;
        }

        public String getAvatar() {
            return this.avatar;
        }
        /**
         * TextUtils.equals is null-safe, so a null types makes all three checks false.
         * "teacher_voice" counts as both audio and teacher, and "teacher_text" as both text and
         * teacher. Plain "voice" or "text" is never a teacher type.
         */
        public boolean isAudioType() {
            return TextUtils.equals("voice", this.types) || TextUtils.equals("teacher_voice", this.types);
        }

        public boolean isTextType() {
            return TextUtils.equals("text", this.types) || TextUtils.equals("teacher_text", this.types);
        }

        public boolean isTeacherType() {
            return TextUtils.equals("teacher_text", this.types) || TextUtils.equals("teacher_voice", this.types);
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

    public static class Coach implements Serializable {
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

    /**
     * Reads the same name and avatar keys as Coach, but as an inner class it can only be created
     * with an enclosing bean.
     */
    public class Student implements Serializable {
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

    /**
     * Homework data for this report, with a coach avatar and a spread_back list that the
     * report.bean HomeworkReportBean lacks.
     */
    public class HomeworkReportBean implements Serializable {

        @SerializedName("homework_audio")
        String homeworkAudio;
        @SerializedName("homework_id")
        String homeworkId;
        @SerializedName("homework_name")
        String homeworkName;
        @SerializedName("saas_coach_name")
        String saasCoachName;
        @SerializedName("saas_coach_avatar")
        String saasCoachAvatar;
        @SerializedName("homework_time")
        String homeworkTime;
        @SerializedName("saas_coach_require")
        String saasCoachRequire;
        /**
         * Each SpreadBack entry carries content, audio, a class id and a ctime, all as raw
         * Strings; the time is not parsed.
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

        public class SpreadBack implements Serializable {
            @SerializedName("content")
            String content;
            @SerializedName("audio")
            String audio;
            @SerializedName("kpl_class_id")
            String kpl_class_id;
            @SerializedName("ctime")
            String ctime;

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

}
