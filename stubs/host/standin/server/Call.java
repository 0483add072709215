// Part of the backend stand-in (not part of the app): one request as the handlers see it. Fields
// come from the JSON body (NetUtil, Retrofit @Body), a form body (Retrofit @FormUrlEncoded) or the
// query (GET); the session comes from "Authorization: Bearer <token>".
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {

    final String method;
    final String path;
    final Map<String, String> vars;
    final Map<String, String> query = new HashMap<>();
    final JsonObject body;
    /** The body as sent (an uploaded object's bytes). */
    final byte[] raw;
    private final HttpExchange ex;
    private final State state;

    Call(HttpExchange ex, String path, Map<String, String> vars, byte[] raw, State state) throws UnsupportedEncodingException {
        String body = new String(raw, StandardCharsets.UTF_8);
        this.raw = raw;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.vars = vars;
        this.state = state;
        parseForm(ex.getRequestURI().getRawQuery(), query);
        JsonObject json = new JsonObject();
        if (body.trim().startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
        } else if (!body.isEmpty()) {
            Map<String, String> form = new HashMap<>();
            try {
                parseForm(body, form);
            } catch (IllegalArgumentException binary) {
                form.clear(); // an uploaded object's bytes (a zip, an image), not a form
            }
            form.forEach(json::addProperty);
        }
        this.body = json;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A field from the body, else from the query; null when absent or JSON null. */
    String str(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    JsonObject obj(String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    String var(String name) {
        return vars.get(name);
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String token() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    /** The account of the session token, or null. */
    JsonObject account() {
        String id = token() == null ? null : state.tokens.get(token());
        return id == null ? null : state.accountById(id);
    }
}
