/*
 * Sends analytics events. The event name, its properties, the stored user id and the client time
 * go into one JSON map, which is optionally logged. The map is then posted asynchronously, with a
 * bearer token when one is stored. Failures are only logged.
 */
package com.zalnerio.util;

import com.google.gson.Gson;
import com.zalnerio.config.Configs;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 埋点：事件异步 POST 到 {@link Configs#getTrackUrl()}（v2/sensor），
 * 请求体 {"event", "properties", "user_id", "time"}
 */
public class TrackUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client and one Gson instance are shared by all events.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * @param eventName  事件名
     * @param properties 事件属性
     * @param writeLog   同时写进本地日志（随日志上传）
     */
    public static void trackEvent(String eventName, Map<String, ?> properties, boolean writeLog) {
        Map<String, Object> body = new HashMap<>();
        body.put("event", eventName);
        body.put("properties", properties);
        // An empty id is sent when none is stored.
        body.put("user_id", Prefs.getString("USER_ID", ""));
        // Client clock, in milliseconds.
        body.put("time", System.currentTimeMillis());
        String json = gson.toJson(body);
        if (writeLog) {
            LogUtil.i("埋点:" + json);
        }

        Request.Builder builder = new Request.Builder()
                .url(Configs.INSTANCE.getTrackUrl())
                .post(RequestBody.create(JSON, json));
        String token = Prefs.getString("TOKEN", "");
        // The Authorization header is added only when the stored token is non-empty.
        if (token != null && token.length() > 0) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        // enqueue returns at once, and the callback runs on an OkHttp worker thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("TrackUtil", eventName + " 埋点上报失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A response of any status counts as done. It is closed unread so its connection
                // is released.
                response.close();
            }
        });
    }
}
