// Part of the backend stand-in (not part of the app): the class whiteboard. klass/score/{klass id}
// lists the scores the board shows (those chosen for the class, "chosen_scores", and a homework
// score bound to it, music_type "1"), pages joined by ";" in image. Board data is text of packed
// transactions ("1:x,y,rgb;2:...;3:...;5:n,0;"): the student's comes over the websocket (to
// "app:klass:<id>", which CometHandler passes on here) or over the NIM RTS stand-in (POST
// /nim/rts/send; GET /nim/rts/poll long-polls a session's data from the others), and is kept per
// class. The teacher's side: POST /admin/wb/send {klass_id, data} sends board data to the
// student over both channels, /admin/wb/draw {klass_id} sends the class's seeded strokes
// ("whiteboard": {"teacher_strokes": [...]}), /admin/wb/flip {klass_id, page, count} turns the
// student's board to a page; GET /admin/wb?klass_id= answers what the student sent.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WhiteboardHandler {

    private static final long POLL_WAIT = 1000;
    /** The RTS session of a class is "wb" + its id, as klass_room/join names it (wb_room_id). */
    private static final String SESSION_PREFIX = "wb";

    static WhiteboardHandler current;

    private final State s;
    /** klass id → board data the student sent: {from, data, at} */
    private final Map<String, JsonArray> received = new HashMap<>();
    /** RTS session → data sent in it: {id, from, to, data} */
    private final Map<String, List<JsonObject>> rts = new HashMap<>();
    private long rtsIds;

    private WhiteboardHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        WhiteboardHandler h = new WhiteboardHandler(s);
        current = h;
        r.add("GET", "/user_core/api/v2/klass/score/{klass_id}", h::scores);
        r.add("POST", "/nim/rts/send", h::rtsSend);
        r.add("GET", "/nim/rts/poll", h::rtsPoll);
        r.add("POST", "/admin/wb/send", c -> h.teacherSend(c, c.str("data")));
        r.add("POST", "/admin/wb/draw", h::draw);
        r.add("POST", "/admin/wb/flip", h::flip);
        r.add("GET", "/admin/wb", h::state);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject[] score(String id) {
        for (JsonElement b : s.list("books")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("scores")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{e.getAsJsonObject(), b.getAsJsonObject()};
                }
            }
        }
        JsonObject u = s.find("score_uploads", id);
        return u == null ? null : new JsonObject[]{u, null};
    }

    private JsonObject scoreBean(String klassId, JsonObject score, String musicType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(score, "id"));
        o.addProperty("klass_score_id", klassId + "-" + str(score, "id"));
        o.addProperty("name", str(score, "name"));
        o.addProperty("image", ScoreHandler.image(score));
        o.addProperty("music_type", musicType);
        o.addProperty("ai_mode", false);
        o.addProperty("ai_info", "[]");
        return o;
    }

    private Reply scores(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = s.find("klasses", c.var("klass_id"));
        if (k == null || !str(k, "student_id").equals(str(a, "id"))) {
            return Reply.fail(c, "没有找到这节课");
        }
        String klassId = str(k, "id");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("bound_homework")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject hw = str(b, "klass_id").equals(klassId) ? s.find("homework", str(b, "homework_id")) : null;
            String scoreId = hw == null ? null : PrepareHandler.homeworkScore(s, hw);
            if (scoreId != null && score(scoreId) != null) {
                list.add(scoreBean(klassId, score(scoreId)[0], "1"));
            }
        }
        for (JsonElement e : s.list("chosen_scores")) {
            JsonObject cs = e.getAsJsonObject();
            JsonObject[] sb = score(str(cs, "score_id"));
            if (str(cs, "klass_id").equals(klassId) && sb != null) {
                list.add(scoreBean(klassId, sb[0], "0"));
            }
        }
        return Reply.ok(c, list);
    }

    /** Board data the student sent to the class (over the websocket or RTS). */
    synchronized void received(String klassId, String from, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("from", from);
        o.addProperty("data", data);
        o.addProperty("at", System.currentTimeMillis());
        received.computeIfAbsent(klassId, k -> new JsonArray()).add(o);
        s.log("[server] whiteboard " + klassId + ": " + from + " sends " + data);
    }

    private Reply rtsSend(Call c) {
        String session = c.str("session");
        String data = c.str("data");
        if (session == null || data == null) {
            return Reply.text(400, "session and data are needed");
        }
        JsonObject o = new JsonObject();
        synchronized (this) {
            o.addProperty("id", ++rtsIds);
            o.addProperty("from", c.str("from"));
            o.addProperty("to", c.str("to"));
            o.addProperty("data", data);
            rts.computeIfAbsent(session, k -> new ArrayList<>()).add(o);
            notifyAll();
        }
        if (session.startsWith(SESSION_PREFIX)) {
            received(session.substring(SESSION_PREFIX.length()), c.str("from"), data);
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        return Reply.json(200, r);
    }

    private Reply rtsPoll(Call c) throws InterruptedException {
        String session = c.str("session");
        String accid = c.str("accid");
        long after = c.str("after") == null ? 0 : Long.parseLong(c.str("after"));
        JsonArray out = new JsonArray();
        long until = System.currentTimeMillis() + POLL_WAIT;
        synchronized (this) {
            while (true) {
                for (JsonObject o : rts.getOrDefault(session, new ArrayList<>())) {
                    boolean mine = accid != null && accid.equals(str(o, "from"));
                    boolean forMe = str(o, "to") == null || str(o, "to").equals(accid);
                    if (o.get("id").getAsLong() > after && !mine && forMe) {
                        out.add(o);
                    }
                }
                long left = until - System.currentTimeMillis();
                if (out.size() > 0 || left <= 0) {
                    break;
                }
                wait(left);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.add("data", out);
        return Reply.json(200, r);
    }

    /** Sends board data from the class's teacher to its student, over the websocket and RTS. */
    private Reply teacherSend(Call c, String data) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        if (k == null || data == null) {
            return Reply.text(400, "klass_id and data are needed");
        }
        JsonObject teacher = s.find("teachers", str(k, "teacher_id"));
        String from = teacher == null ? "admin" : str(teacher, "nim_accid");
        int sockets = CometHandler.current == null ? 0 : CometHandler.current.sendAs(from, str(k, "student_id"), data);
        synchronized (this) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++rtsIds);
            o.addProperty("from", from);
            o.add("to", null);
            o.addProperty("data", data);
            rts.computeIfAbsent(SESSION_PREFIX + str(k, "id"), key -> new ArrayList<>()).add(o);
            notifyAll();
        }
        s.log("[server] whiteboard " + str(k, "id") + ": teacher sends " + data + " (" + sockets + " sockets)");
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("sockets", sockets);
        return Reply.json(200, r);
    }

    private Reply draw(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        JsonObject wb = k == null || !k.has("whiteboard") ? null : k.getAsJsonObject("whiteboard");
        if (wb == null || !wb.has("teacher_strokes")) {
            return Reply.text(404, "no seeded strokes for this class");
        }
        StringBuilder data = new StringBuilder();
        for (JsonElement e : wb.getAsJsonArray("teacher_strokes")) {
            data.append(e.getAsString()).append(';');
        }
        return teacherSend(c, data.toString());
    }

    private Reply flip(Call c) {
        int page = c.str("page") == null ? 0 : Integer.parseInt(c.str("page"));
        int count = c.str("count") == null ? 1 : Integer.parseInt(c.str("count"));
        return teacherSend(c, String.format(Locale.CHINA, "16:null,%d,%d,1,1.000000,false,0.000000,0.000000;", page, count));
    }

    private synchronized Reply state(Call c) {
        JsonObject o = new JsonObject();
        o.add("received", received.getOrDefault(c.str("klass_id"), new JsonArray()).deepCopy());
        return Reply.json(200, o);
    }
}
