/*
 * Mutable holder for an int upload quality, an int download quality and a long created_at. Values
 * come either from the full constructor or, after the no-argument constructor, through setters,
 * and start at zero otherwise.
 */
package com.lanvavel.student.klass.room.bean;

public class NetStatusBean {

    private int upload_quality;
    private int download_quality;
    /**
     * Kept as a long, unlike the String created_at in NetStatusDetailsBean.
     */
    private long created_at;

    public NetStatusBean() {
    }

    public NetStatusBean(int upload_quality, int download_quality, long created_at) {
        this.upload_quality = upload_quality;
        this.download_quality = download_quality;
        this.created_at = created_at;
    }

    public int getUpload_quality() {
        return upload_quality;
    }

    public void setUpload_quality(int upload_quality) {
        this.upload_quality = upload_quality;
    }

    public int getDownload_quality() {
        return download_quality;
    }

    public void setDownload_quality(int download_quality) {
        this.download_quality = download_quality;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
