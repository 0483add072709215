package com.lanvavel.student.klass.bean;

import com.zalnerio.report.model.ReportDetailBean;

/**
 * One requirement for a class: the claim the report shows (types, value, lenth, avatar), with the
 * name shown above it. The photo is the claim's avatar, the length its "lenth".
 */
public class VoiceAndTextData extends ReportDetailBean.Claim {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return getAvatar();
    }

    public void setPhoto(String photo) {
        setAvatar(photo);
    }

    public void setLength(int length) {
        setLenth(length);
    }
}
