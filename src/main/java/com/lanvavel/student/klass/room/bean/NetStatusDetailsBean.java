/*
 * Holds six String values describing one stream sample: video bit rate, time delay, packet loss
 * rate, data source type, av type and creation time. Because every value is a String, any numeric
 * parsing or formatting is left to callers. Only the six-argument constructor exists, so each
 * instance starts with all fields assigned, though any of them may be null.
 */
package com.lanvavel.student.klass.room.bean;

public class NetStatusDetailsBean {
    private String video_bit_rate;
    private String time_delay;
    private String packet_loss_rate;
    private String data_source_type;

    public String getAv_type() {
        return av_type;
    }

    public void setAv_type(String av_type) {
        this.av_type = av_type;
    }

    /**
     * av_type is declared after its accessors but is an ordinary field, also set by the
     * constructor.
     */
    private String av_type;
    /**
     * A String here, unlike the long created_at in NetStatusBean.
     */
    private String created_at;

    public NetStatusDetailsBean(String video_bit_rate, String time_delay, String packet_loss_rate, String data_source_type, String av_type, String created_at) {
        this.video_bit_rate = video_bit_rate;
        this.time_delay = time_delay;
        this.packet_loss_rate = packet_loss_rate;
        this.data_source_type = data_source_type;
        this.av_type = av_type;
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getVideo_bit_rate() {
        return video_bit_rate;
    }

    public void setVideo_bit_rate(String video_bit_rate) {
        this.video_bit_rate = video_bit_rate;
    }

    public String getTime_delay() {
        return time_delay;
    }

    public void setTime_delay(String time_delay) {
        this.time_delay = time_delay;
    }

    public String getPacket_loss_rate() {
        return packet_loss_rate;
    }

    public void setPacket_loss_rate(String packet_loss_rate) {
        this.packet_loss_rate = packet_loss_rate;
    }

    public String getData_source_type() {
        return data_source_type;
    }

    public void setData_source_type(String data_source_type) {
        this.data_source_type = data_source_type;
    }
}
