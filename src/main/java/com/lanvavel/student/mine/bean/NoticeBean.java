package com.lanvavel.student.mine.bean;

/**
 * One notice of api/notices, as NoticeActivity lists them.
 */
public class NoticeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
