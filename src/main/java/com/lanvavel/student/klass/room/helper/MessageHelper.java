package com.lanvavel.student.klass.room.helper;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.system.InstallUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.json.JSONObject;

public class MessageHelper {

    /**
     * This is computed once, when the class is initialized, from the context held in UserCache, so
     * every sender that uses it shares that one value. sendKlassProgressGuide and sendAITurnPage
     * read the version again on each call instead.
     */
    public static String appVersion = InstallUtil.getVersionName(UserCache.getContext());

    /**
     * The JVM initializes InstanceHolder only on first access, so the instance is created lazily
     * and exactly once without any explicit locking.
     */
    public static MessageHelper getInstance() {
        return InstanceHolder.instance;
    }

    public static void sendKlassProgressGuide(String accountUid, double progress, String klassId) {
        //同步课程进度
        final String msg = String.format("kpl://seekbar?progress=%s&klass_id=%s&version_s=%s", progress, klassId,InstallUtil.getVersionName(UserCache.getContext()));
        sendP2PMessage(accountUid, msg);
    }

    /**
     * 上下课命令推送
     */
    public static void sendOnlineCommand(String accountUid, String command, String klassId) {
        //上下课
        final String msg = String.format("kpl://online?type=%s&klass_id=%s&version_s=%s", command, klassId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 上下讲台命令推送
     */
    public static void sendOpenTeacherMic(String accountUid, String command, String klassId) {
        // The command string is passed through unchanged as the type parameter, so the receiver
        // decides what each value means.
        final String msg = String.format("kpl://raisehand?type=%s&klass_id=%s&version_s=%s", command, klassId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 进入音视频通道推送
     */
    public static void sendAVJoinCommand(String accountUid, String klassId, String channelId, String roomId) {
        // The two join messages differ only in the fixed value type=0 here and type=1 in
        // sendRtsJoinCommand.
        final String msg = String.format("kpl://join?type=0&klass_id=%s&channel_id=%s&room_id=%s&version_s=%s", klassId, channelId, roomId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 进入音互动通道推送
     */
    public static void sendRtsJoinCommand(String accountUid, String klassId, String channelId, String roomId) {
        final String msg = String.format("kpl://join?type=1&klass_id=%s&channel_id=%s&room_id=%s&version_s=%s", klassId, channelId, roomId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 让学生进入双师模式
     */
    public static void sendTwoFaceCommand(String accountUid, String command, String klassId) {
        //双师模式
        final String msg = String.format("kpl://twoface?type=%s&klass_id=%s&version_s=%s", command, klassId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 回看课程,谁的视频/全隐藏
     */
    public static void sendWhitchVideoCommand(String accountUid, String command, String klassId) {
        //回看同步
        final String msg = String.format("kpl://seeWhichVideo?type=%s&klass_id=%s&version_s=%s", command, klassId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 回看课程,主动隐藏
     */
    public static void sendStudentVideoShowhiddenCommand(String accountUid, String command, String klassId) {
        //回看同步
        final String msg = String.format("kpl://showOrHidden?type=%s&klass_id=%s&version_s=%s", command, klassId, appVersion);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * ai批改结果
     */
    public static void sendAIResult(String accountUid, String errorInfo) {
        //ai 批改结果
        final String msg = String.format("kpl://ai/result?errorinfo=%s", errorInfo);
        // Only errorInfo is placed in the query, as given, with no klass id or version attached.
        MessageHelper.sendP2PMessage(accountUid, msg);
    }


    public static void sendAITurnPage(String accountUid, String page, String klassId) {
        // The query order differs from the other senders, with page coming after version_s.
        final String msg = String.format("kpl://ai/turnPage?klass_id=%s&version_s=%s&page=%s", klassId, InstallUtil.getVersionName(UserCache.getContext()), page);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    public static void sendAISPFileStatus(String accountUid, String status) {
        final String msg = String.format("kpl://ai/sp?status=%s", status);
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 公式题相关的接口透传
     */
    public static void sendAISlotIndex(String accountUid, int pageId, int slotIndex) {
        final String msg = String.format("kpl://ai/match?page_id=%s&slot_index=%s", pageId + "", slotIndex + "");
        MessageHelper.sendP2PMessage(accountUid, msg);
    }

    /**
     * 发送单聊消息
     */
    static public void sendP2PMessage(String accid, String content) {
        // accid is the receiving account, and the command URI becomes the body of the text
        // message.
        IMMessage msg = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P, content);

        // With all four flags false, the command is delivered as a transient signal and is not
        // kept as chat history.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        config.enablePersist = false;
        msg.setConfig(config);
        // This logs the target and the content at error level on every send.
        LogUtil.e("发送P2P消息," + "accid:" + accid + " content:" + msg.getContent());
        // The false argument sends the message as a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }


    /**
     * 发送单聊自定义command命令
     */
    public void sendP2PCustomNotification(String roomId, int command, String sessionId, List<String> uids) {
        // sessionId is the receiving account. Because push is disabled and delivery is limited to
        // online users, a recipient who is offline does not receive the notification.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.P2P);

        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false;
        notification.setConfig(config);
        notification.setSendToOnlineUserOnly(true);
        try {
            // The content has the shape {"data":{"command":…,"room_id":…,"uids":…},"type":10},
            // with the payload nested under data.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("command", command);
            jsonObj.put("room_id", roomId);
            jsonObj.put("uids", uids);
            JSONObject json = new JSONObject();
            json.put("data", jsonObj);
            json.put("type", 10);
            notification.setContent(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }


    /**
     * Only getInstance uses this holder.
     */
    static class InstanceHolder {
        final static MessageHelper instance = new MessageHelper();
    }
}
