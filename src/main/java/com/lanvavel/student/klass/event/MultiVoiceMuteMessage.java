/*
 * Holds a mute event made of two int flags, isMute and forbid, and a String studentId. The only
 * constructor sets all three together, and each value can later be read or replaced through its
 * getter and setter.
 */
package com.lanvavel.student.klass.event;

public class MultiVoiceMuteMessage {

    //是否全体
    private int isMute;

    //禁言的学生号码
    private String studentId;

   //是否禁言，true false
    private int forbid;

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getForbid() {
        return forbid;
    }

    public void setForbid(int forbid) {
        this.forbid = forbid;
    }

    /**
     * No no-argument constructor exists, so every instance starts with all three values supplied.
     */
    public MultiVoiceMuteMessage(int isMute, String studentId, int forbid) {
        this.isMute = isMute;
        this.studentId = studentId;
        this.forbid = forbid;
    }
}
