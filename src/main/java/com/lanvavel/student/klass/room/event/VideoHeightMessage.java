/*
 * Holds the teacher and student aspect ratios as raw strings. The constructor sets both together,
 * and setters replace them one at a time.
 */
package com.lanvavel.student.klass.room.event;

/**
 * 更新视频大小的消息
 */
public class VideoHeightMessage {
    /**
     * 老师视频流宽高比。示例：”4:3”，”11:4”。注意宽高比是用字符串表示的，第一个数字是视频宽，第二个是高。
     */
    private String teacherAspectRatio;
    /**
     * 学生视频流宽高比。示例：”4:3”，”11:4”。注意宽高比是用字符串表示的，第一个数字是视频宽，第二个是高。
     */
    private String studentAspectRatio;

    /**
     * Parameter order is teacher then student, though the body assigns student first, which has no
     * effect. Both are String, so swapped arguments still compile. No parsing happens, so a
     * malformed ratio is stored as given.
     */
    public VideoHeightMessage(String teacherAspectRatio,String studentAspectRatio) {
        this.studentAspectRatio = studentAspectRatio;
        this.teacherAspectRatio = teacherAspectRatio;
    }

    public String getTeacherAspectRatio() {
        return teacherAspectRatio;
    }

    public void setTeacherAspectRatio(String teacherAspectRatio) {
        this.teacherAspectRatio = teacherAspectRatio;
    }

    public String getStudentAspectRatio() {
        return studentAspectRatio;
    }

    public void setStudentAspectRatio(String studentAspectRatio) {
        this.studentAspectRatio = studentAspectRatio;
    }
}
