// Part of the backend stand-in (not part of the app): replies in the app's two envelopes, picked
// by path as the app's beans read them. Paths under /api/v2/, /user_core/, /user_zeus/ and
// /student-provider/ answer {version "v2", ts, status, code, msg, data} (RootBean/RootBeanV2 and
// NetUtil's v2 branch); the other /api/ paths answer {version "1.0", ts, ret, error, data}
// (RootBeanOld/RootBeanV1 and NetUtil's other branch). No session: HTTP 401 "Unauthorized." on
// the old paths, code 4010 on the v2 ones. ts is the server's time in seconds: the callbacks hand
// it on, and the only ones that read it (the rooms' class timer, from klass_room/join and
// chat_room_info) compare it with the class start and end in seconds.
package standin.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Reply {

    final int code;
    final String contentType;
    final String body;
    /** Raw bytes (an image); null for the text replies. */
    final byte[] bytes;
    /** Extra response headers (the storage's ETag and request id). */
    final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    private Reply(int code, String contentType, String body) {
        this(code, contentType, body, null);
    }

    private Reply(int code, String contentType, String body, byte[] bytes) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
        this.bytes = bytes;
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, "", bytes);
    }

    static Reply text(int code, String text) {
        return new Reply(code, "text/plain; charset=utf-8", text);
    }

    static Reply json(int code, JsonElement json) {
        return new Reply(code, "application/json; charset=utf-8", new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(json));
    }

    static boolean isV2(String path) {
        return path.contains("/api/v2/") || path.startsWith("/user_core/") || path.startsWith("/user_zeus/")
                || path.startsWith("/student-provider/");
    }

    private static Reply envelope(Call c, boolean ok, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ts", System.currentTimeMillis() / 1000);
        if (isV2(c.path)) {
            o.addProperty("version", "v2");
            o.addProperty("status", ok);
            o.addProperty("code", code);
            o.addProperty("msg", msg);
        } else {
            o.addProperty("version", "1.0");
            o.addProperty("ret", ok);
            o.addProperty("error", msg);
        }
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(200, o);
    }

    static Reply ok(Call c, JsonElement data) {
        return envelope(c, true, 200, "", data);
    }

    /** Wrong input: the failure flag with a message the app shows. */
    static Reply fail(Call c, String msg) {
        return envelope(c, false, 400, msg, null);
    }

    static Reply unauthorized(Call c) {
        return isV2(c.path) ? envelope(c, false, 4010, "登录已过期，请重新登录", null) : text(401, "Unauthorized.");
    }
}
