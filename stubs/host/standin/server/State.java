// Part of the backend stand-in (not part of the app): the shared state every handler works on,
// seeded from stubs/server-data.json (kept in memory, the file is not written back). The seed's
// sections are JSON arrays/objects that the handlers read and change in place; what the server
// makes up while it runs (sessions, SMS codes, IM messages, tracked events) lives in the maps
// below. Handlers run with this object locked (see Router).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    final JsonObject data;
    /** session token → account id */
    final Map<String, String> tokens = new HashMap<>();
    /** "<area>-<mobile>" → {code, type, at} */
    final Map<String, JsonObject> sms = new HashMap<>();
    /** account id → time a reset_password code was checked; device id → that account */
    final Map<String, Long> resets = new HashMap<>();
    final Map<String, String> deviceResets = new HashMap<>();
    /** NIM accid → IM token issued by nim_token_get */
    final Map<String, String> nimTokens = new HashMap<>();
    /** one-time tokens of the app's token deep link → account id (seed: "export_tokens") */
    final Map<String, String> exportTokens = new HashMap<>();
    /** one-time phone-number auth access codes → "<area>-<mobile>" */
    final Map<String, String> phoneAuth = new HashMap<>();
    /** websocket tokens offered by im/comet → account id */
    final Map<String, String> cometTokens = new HashMap<>();
    /** IM messages relayed so far; accid → time it last logged in or polled (absent: logged out) */
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, Long> imSeen = new HashMap<>();
    /** tracking and report calls the app posts (sensor, klass/bad, im/tracing, sa) */
    final List<JsonObject> events = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    private final List<String> log = new ArrayList<>();

    private final File dataFile;

    State(File dataFile) throws IOException {
        this.dataFile = dataFile;
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        if (data.has("export_tokens")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("export_tokens").entrySet()) {
                exportTokens.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    /** A file the storage holds from the start (stubs/media/ beside the seed), or null. */
    File media(String key) {
        File f = new File(new File(dataFile.getAbsoluteFile().getParentFile(), "media"), key);
        return !key.contains("..") && f.isFile() ? f : null;
    }

    void log(String line) {
        System.out.println(line);
        synchronized (log) {
            log.add(line);
        }
    }

    List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** A seed section that is a list (created empty when the seed has none). */
    JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The item of a list section whose "id" is id, or null. */
    JsonObject find(String key, String id) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric id in a list section. */
    String newId(String key) {
        long max = 0;
        for (JsonElement e : list(key)) {
            max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("id").getAsString()));
        }
        return String.valueOf(max + 1);
    }

    JsonObject accountById(String id) {
        return find("accounts", id);
    }

    /** The account with this number; without an area code, the first one with the number. */
    JsonObject accountByPhone(String area, String mobile) {
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("mobile").getAsString().equals(mobile)
                    && (area == null || area.isEmpty() || a.get("area_code").getAsString().equals(area))) {
                return a;
            }
        }
        return null;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newSession(JsonObject account) {
        String token = newToken();
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    void event(String kind, JsonObject body) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("at", System.currentTimeMillis());
        e.add("body", body);
        events.add(e);
    }

    /**
     * Back to the seed's data (a test's starting point); sessions, IM tokens and the log stay, so
     * that clients still running keep their sign-in, and SMS codes with their send limits go.
     */
    void reseed() throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : new ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        sms.clear();
    }
}
