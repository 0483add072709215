/*
 * A read-only holder for the room-join reply. It has no setters and no constructor, so only
 * reflective parsing by field name can fill it, and each field name must match its key in the
 * reply. Credentials and ids for several audio/video and whiteboard channels sit side by side
 * here, with type codes such as av_type and wb_type, and each student is listed only by a numeric
 * id.
 */
package com.lanvavel.student.klass.bean;

import java.util.List;

/**
 * The reply of klass_room/join: the room's channels, their keys and the tips to show before entering.
 */
public class ChatRoomInfoBean {
    private String title;
    private String message;
    private int wb_type;
    private String aliyun_GSLB;
    private String aliyun_Nonce;
    /**
     * Declared long rather than int, so values above 2^31−1, such as 13-digit timestamps, survive
     * parsing.
     */
    private long aliyun_Timestamp;
    private String aliyun_Token;
    private String aliyun_UserId;
    private String pushUrl;
    /**
     * The uid fields have mixed types: agora_uid is an int, while the student and coach uids are
     * strings. Reflective parsing maps each JSON value onto the declared Java type, so changing a
     * type changes what parses.
     */
    private String agora_token;
    private String agora_student_uid;
    private String agora_coach_uid;
    private String coach_accid;
    private String zego_student_streamId;
    private String zego_coach_streamId;
    private int videoQuality;
    private int agora_uid;
    private int agora_videoQuality;
    /**
     * Primitive booleans and ints read as false and 0 when the reply omits the key, so a missing
     * key cannot be told apart from an explicit false or 0.
     */
    private boolean showSyncScoresButton;
    private int chatChannelProfile;
    private int network_report_rate;
    private int av_type;
    private String agora_channel_type;
    private int custom_event_channel;
    private String av_room_id;
    private String wb_room_id;
    private int scan_face;
    private int camera;
    private String room_id;
    /**
     * This is null, not empty, when the reply has no students key.
     */
    private List<Student> students;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getWb_type() {
        return wb_type;
    }

    public String getAliyun_GSLB() {
        return aliyun_GSLB;
    }

    public String getAliyun_Nonce() {
        return aliyun_Nonce;
    }

    public long getAliyun_Timestamp() {
        return aliyun_Timestamp;
    }

    public String getAliyun_Token() {
        return aliyun_Token;
    }

    public String getAliyun_UserId() {
        return aliyun_UserId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getAgora_token() {
        return agora_token;
    }

    public String getAgora_student_uid() {
        return agora_student_uid;
    }

    public String getAgora_coach_uid() {
        return agora_coach_uid;
    }

    public String getCoach_accid() {
        return coach_accid;
    }

    public String getZego_student_streamId() {
        return zego_student_streamId;
    }

    public String getZego_coach_streamId() {
        return zego_coach_streamId;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getAgora_uid() {
        return agora_uid;
    }

    public int getAgora_videoQuality() {
        return agora_videoQuality;
    }

    public boolean isShowSyncScoresButton() {
        return showSyncScoresButton;
    }

    public int getChatChannelProfile() {
        return chatChannelProfile;
    }

    public int getNetwork_report_rate() {
        return network_report_rate;
    }

    public int getAv_type() {
        return av_type;
    }

    public String getAgora_channel_type() {
        return agora_channel_type;
    }

    public int getCustom_event_channel() {
        return custom_event_channel;
    }

    public String getAv_room_id() {
        return av_room_id;
    }

    public String getWb_room_id() {
        return wb_room_id;
    }

    public int getScan_face() {
        return scan_face;
    }

    public int getCamera() {
        return camera;
    }

    public String getRoom_id() {
        return room_id;
    }

    public List<Student> getStudents() {
        return students;
    }

    /**
     * Only the numeric id of each student is mapped. Any other keys in a student entry have no
     * field here and are not kept.
     */
    public static class Student {
        private int agora_id;

        public int getAgora_id() {
            return agora_id;
        }
    }
}
