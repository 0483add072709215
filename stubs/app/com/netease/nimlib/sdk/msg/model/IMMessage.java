// Stand-in for the NetEase NIM SDK, which is not served: one message as the IM server stand-in carries it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class IMMessage {
    private final long id;
    private final String fromAccount;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String type;
    private final String content;
    private final String attach;
    private final long time;
    private CustomMessageConfig config;

    /**
     * Unlike the NIM SDK, where IMMessage is an interface that apps only get from MessageBuilder
     * or from received messages, this stub lets anyone build a message with this constructor.
     */
    public IMMessage(long id, String fromAccount, String sessionId, SessionTypeEnum sessionType, String type,
                     String content, String attach, long time) {
        this.id = id;
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.type = type;
        this.content = content;
        this.attach = attach;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAttach() {
        return attach;
    }

    public long getTime() {
        return time;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }
}
