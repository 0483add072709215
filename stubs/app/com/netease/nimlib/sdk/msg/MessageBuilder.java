// Stand-in for the NetEase NIM SDK, which is not served: builds an outgoing text message.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(0, NIMClient.getAccount(), sessionId, sessionType, "text", text, null, System.currentTimeMillis());
    }
}
