/*
 * Process-wide static store for the signed-in user, the most recent class-room lesson, the ALi*
 * values, the network and lesson-finished flags, and the latest AudioPlayer. There is no instance.
 * Any code can write a value through a setter, and any other code reads it later through the
 * matching getter. Nothing is persisted, so values last until overwritten or the process ends.
 * accountStatus is the one observable value: observers subscribe through getAccountStatus, and
 * setAccountStatus(int) publishes to them.
 */
package com.zalnerio.common;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.zalnerio.media.player.AudioPlayer;

/**
 * 用户缓存
 */
public class UserCache {

    /**
     * Fields start at Java defaults unless initialised here: object fields null, numbers 0 and
     * flags false.
     */
    private static String account;
    private static String userName;
    private static int userStatus;
    private static String coachAccid;
    private static Context context;

    // 课堂编号ID
    private static String latestRoomKlassId;
    // 最近一堂课所属的时间段
    private static String latestBlockPeriod;
    // 上课开始时间戳
    private static long latestRoomKlassStartTs;
    // 上课结束时间戳
    private static long latestRoomKlassEndTs;
    // 上课开始时间时分 00:00
    private static String latestRoomKlassTime;
    // 课程标题
    private static String latestRoomKlassTitle;
    // 课程类型：1固定课、2体验课、3临时课、 4设备检测课
    private static int latestRoomKlassType;
    // 总分
    private static int latestRoomKlassScoreCount;
    // 总分AI
    private static String latestRoomKlassAIScoreId;

    // 导师姓名
    private static String latestRoomCoachName;
    private static String userAvatar;
    /**
     * Starts as the string 教室 rather than null, and getActionIn returns it until setActionIn
     * replaces it.
     */
    private static String actionIn = "教室";
    private static String aliyunPhoneToken;

    private static String ALiToken;
    private static String ALiNonce;
    private static String ALiGSLB;
    private static String ALiUseID;
    /**
     * Boxed Long, so it stays null until set; unboxing it into a long before setALiTimeStamp runs
     * throws NullPointerException.
     */
    private static Long ALiTimeStamp;
    /**
     * Created at class load, so getAccountStatus returns an instance even before any status is
     * set, unless setAccountStatus(MutableLiveData) later stores null.
     */
    private static MutableLiveData<Integer> accountStatus = new MutableLiveData<>();
    /**
     * Defaults to true, so isHasNet reports a connection until setHasNet(false) is called.
     */
    private static boolean hasNet = true;
    private static boolean isFinishKlass;
    /**
     * Static strong reference, so the player stays reachable after the screen that set it is gone,
     * until it is replaced or set to null.
     */
    private static AudioPlayer lastestAudioPlayer;

    private static double VideoRealHeight;

    private static boolean isAIModel;

    private static long firstReconectTime;   // 网络断开重连时间戳

    public static long getFirstReconectTime() {
        return firstReconectTime;
    }

    public static void setFirstReconectTime(long firstReconectTime) {
        UserCache.firstReconectTime = firstReconectTime;
    }

    public static boolean isIsAIModel() {
        return isAIModel;
    }

    public static void setIsAIModel(boolean isAIModel) {
        UserCache.isAIModel = isAIModel;
    }

    public static double getVideoRealHeight() {
        return VideoRealHeight;
    }

    public static void setVideoRealHeight(double videoRealHeight) {
        VideoRealHeight = videoRealHeight;
    }

    /**
     * Replaces the whole LiveData; observers attached to the old instance stay on it and receive
     * nothing from later setAccountStatus(int) calls.
     */
    public static void setAccountStatus(MutableLiveData<Integer> accountStatus) {
        UserCache.accountStatus = accountStatus;
    }

    public static String getALiGSLB() {
        return ALiGSLB;
    }

    public static void setALiGSLB(String ALiGSLB) {
        UserCache.ALiGSLB = ALiGSLB;
    }

    public static String getALiNonce() {
        return ALiNonce;
    }

    public static void setALiNonce(String ALiNonce) {
        UserCache.ALiNonce = ALiNonce;
    }

    public static String getALiToken() {
        return ALiToken;
    }

    public static void setALiToken(String ALiToken) {
        UserCache.ALiToken = ALiToken;
    }

    public static String getALiUseID() {
        return ALiUseID;
    }

    public static void setALiUseID(String ALiUseID) {
        UserCache.ALiUseID = ALiUseID;
    }

    public static Long getALiTimeStamp() {
        return ALiTimeStamp;
    }

    public static void setALiTimeStamp(Long ALiTimeStamp) {
        UserCache.ALiTimeStamp = ALiTimeStamp;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        UserCache.userName = userName;
    }

    public static String getUserAvatar() {
        return userAvatar;
    }

    public static void setUserAvatar(String userAvatar) {
        UserCache.userAvatar = userAvatar;
    }

    public static String getActionIn() {
        return actionIn;
    }

    public static void setActionIn(String actionIn) {
        UserCache.actionIn = actionIn;
    }

    public static MutableLiveData<Integer> getAccountStatus() {
        return accountStatus;
    }

    /**
     * Uses LiveData.setValue, which must be called on the main thread. Active observers of the
     * current instance are notified even when status equals the previous value.
     */
    public static void setAccountStatus(int status) {
        UserCache.accountStatus.setValue(status);
    }

    public static String getAliyunPhoneToken() {
        return aliyunPhoneToken;
    }

    public static void setAliyunPhoneToken(String aliyunPhoneToken) {
        UserCache.aliyunPhoneToken = aliyunPhoneToken;
    }

    public static boolean isHasNet() {
        return hasNet;
    }

    public static void setHasNet(boolean hasNet) {
        UserCache.hasNet = hasNet;
    }

    /**
     * Resets only account; every other field, including the lesson and ALi* values, keeps its
     * value.
     */
    public static void clear() {
        account = null;
    }

    public static String getCoachAccid() {
        return coachAccid;
    }

    public static void setCoachAccid(String coachAccid) {
        UserCache.coachAccid = coachAccid;
    }

    public static int getUserStatus() {
        return userStatus;
    }

    public static void setUserStatus(int userStatus) {
        UserCache.userStatus = userStatus;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        UserCache.account = account;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Keeps c's application context instead of c, so the static field holds no activity reference;
     * a null c throws NullPointerException.
     */
    public static void setContext(Context c) {
        UserCache.context = c.getApplicationContext();
    }

    public static String getLatestRoomKlassId() {
        return latestRoomKlassId;
    }

    public static void setLatestRoomKlassId(String latestRoomKlassId) {
        UserCache.latestRoomKlassId = latestRoomKlassId;
    }

    public static String getLatestBlockPeriod() {
        return latestBlockPeriod;
    }

    public static void setLatestBlockPeriod(String latestBlockPeriod) {
        UserCache.latestBlockPeriod = latestBlockPeriod;
    }

    public static long getLatestRoomKlassStartTs() {
        return latestRoomKlassStartTs;
    }

    public static void setLatestRoomKlassStartTs(long latestRoomKlassStartTs) {
        UserCache.latestRoomKlassStartTs = latestRoomKlassStartTs;
    }

    public static long getLatestRoomKlassEndTs() {
        return latestRoomKlassEndTs;
    }

    public static void setLatestRoomKlassEndTs(long latestRoomKlassEndTs) {
        UserCache.latestRoomKlassEndTs = latestRoomKlassEndTs;
    }

    public static String getLatestRoomKlassTime() {
        return latestRoomKlassTime;
    }

    public static void setLatestRoomKlassTime(String latestRoomKlassTime) {
        UserCache.latestRoomKlassTime = latestRoomKlassTime;
    }

    public static String getLatestRoomKlassTitle() {
        return latestRoomKlassTitle;
    }

    public static void setLatestRoomKlassTitle(String latestRoomKlassTitle) {
        UserCache.latestRoomKlassTitle = latestRoomKlassTitle;
    }

    public static int getLatestRoomKlassType() {
        return latestRoomKlassType;
    }

    /**
     * Labels latestRoomKlassType through the switch. Any value outside 1 to 4, including 0 before
     * a type is set, gets the same label as 1. For example, 3 gives 临时课, while 0 or 7 give 固定课.
     */
    public static String getLatestRoomKlassTypeString() {
        String res = "";
        switch (latestRoomKlassType) {
            case 1:
                res = "固定课";
                break;
            case 2:
                res = "体验课";
                break;
            case 3:
                res = "临时课";
                break;
            case 4:
                res = "设备检测课";
                break;
            default:
                res = "固定课";
                break;
        }
        return res;
    }

    public static String getLatestRoomKlassAIScoreId() {
        return latestRoomKlassAIScoreId;
    }

    public static void setLatestRoomKlassAIScoreId(String latestRoomKlassAIScoreId) {
        UserCache.latestRoomKlassAIScoreId = latestRoomKlassAIScoreId;
    }

    /**
     * Stores any int unchecked; out-of-range values only matter to getLatestRoomKlassTypeString,
     * which falls back to the label for 1.
     */
    public static void setLatestRoomKlassType(int latestRoomKlassType) {
        UserCache.latestRoomKlassType = latestRoomKlassType;
    }

    public static int getLatestRoomKlassScoreCount() {
        return latestRoomKlassScoreCount;
    }

    public static void setLatestRoomKlassScoreCount(int latestRoomKlassScoreCount) {
        UserCache.latestRoomKlassScoreCount = latestRoomKlassScoreCount;
    }

    public static String getLatestRoomCoachName() {
        return latestRoomCoachName;
    }

    public static void setLatestRoomCoachName(String latestRoomCoachName) {
        UserCache.latestRoomCoachName = latestRoomCoachName;
    }

    public static boolean isIsFinishKlass() {
        return isFinishKlass;
    }

    public static void setIsFinishKlass(boolean isFinishKlass) {
        UserCache.isFinishKlass = isFinishKlass;
    }

    public static AudioPlayer getLastestAudioPlayer() {
        return lastestAudioPlayer;
    }

    public static void setLastestAudioPlayer(AudioPlayer audioPlayer) {
        lastestAudioPlayer = audioPlayer;
    }
}
