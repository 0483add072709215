/*
 * Carries two independent flags, isShowPre and isShowNext, so one object describes both buttons at
 * once.
 */
package com.lanvavel.student.klass.room.event;

/**
 * 内部跳转上下页的消息
 */
public class PreNextBiuttonMessage {
    private boolean isShowPre;
    private boolean isShowNext;

    /**
     * The first boolean is isShowPre and the second is isShowNext. For example, (false, true)
     * leaves isShowPre false and isShowNext true.
     */
    public PreNextBiuttonMessage(boolean isShowPre, boolean isShowNext) {
        this.isShowPre = isShowPre;
        this.isShowNext = isShowNext;
    }

    public boolean isShowPre() {
        return isShowPre;
    }

    public void setShowPre(boolean showPre) {
        isShowPre = showPre;
    }

    public boolean isShowNext() {
        return isShowNext;
    }

    public void setShowNext(boolean showNext) {
        isShowNext = showNext;
    }
}
