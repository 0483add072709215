/*
 * Holds the object storage bucket name and endpoint behind static accessors, plus the object-key
 * prefixes, grouped by what they store: course images, video and voice comments, avatars, book
 * covers and scores, and student logs. OssClientUtil reads endPoint() when it builds its client
 * and bucket() when it builds stream download requests.
 */
package com.zalnerio.aliyun;

public class Config {

    /**
     * bucket
     */
    private static final String BUCKET = "prd-kpl";

    /**
     * 服务器地址
     */
    private static final String END_POINT = "https://p.oss.storage.example";

    /**
     * The bucket and endpoint are private constants reachable only through these accessors, while
     * the key prefixes below are public fields read directly.
     */
    public static String bucket() {
        return BUCKET;
    }

    public static String endPoint() {
        return END_POINT;
    }

    /**
     * 课程图片
     */
    public static final String klassScore = "klass/score";
    public static final String klassLocalCamera = "klass/local/camera";
    public static final String klassNote = "klass/note";

    /**
     * 课程视频
     */
    public static final String klassVideo = "klass/video";

    /**
     * 教授头像
     */
    public static final String coachAvatar = "coach/avatar";


    /**
     * 教材封面
     */
    public static final String bookCover = "book/cover";

    /**
     * 教材评分
     */
    public static final String bookScore = "book/score";

    /**
     *学生头像
     */
    public static final String studentAvatar = "student/avatar";

    /**
     * student log
     */
    public static final String log = "log/student";
    /**
     * student crash log
     */
    public static final String crash = "crash/student";

    /**
     *
     * 课程语音评论
     */
    public static final String klassVoiceComment = "klass/voice_comment";
}
