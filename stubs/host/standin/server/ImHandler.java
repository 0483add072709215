// Part of the backend stand-in (not part of the app): the IM relay that the NIM SDK stand-in talks
// to on host nim.example. An account logs in with the IM token that /api/nim_token_get issued for
// its accid, sends, and long-polls for messages addressed to it (up to 1 s when none are waiting).
// /admin/im/send lets tests and the driver play the other side (e.g. a teacher's
// "kpl://refresh?type=schedule").
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ImHandler {

    /**
     * Messages reach the client by a poll that waits at most this long, unlike the real NIM
     * service, which pushes them over a connection that its SDK keeps open.
     */
    private static final long POLL_WAIT = 1000;
    /**
     * Here an account counts as online only if it logged in or polled within this many
     * milliseconds, rather than by the live connection state that the real NIM service tracks.
     */
    private static final long ONLINE_WINDOW = 5000;

    private final State s;

    private ImHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        ImHandler h = new ImHandler(s);
        r.add("POST", "/nim/login", h::login);
        r.add("POST", "/nim/logout", h::logout);
        r.add("GET", "/nim/poll", h::poll);
        r.add("POST", "/nim/send", c -> h.send(c, true));
        r.add("GET", "/nim/online", h::online);
        r.add("POST", "/admin/im/send", c -> h.send(c, false));
    }

    private static Reply code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return Reply.json(200, o);
    }

    private Reply login(Call c) {
        String accid = c.str("accid");
        String token = c.str("token");
        if (accid == null || token == null || !token.equals(s.nimTokens.get(accid))) {
            s.log("[server] im login refused for " + accid);
            return code(302);
        }
        s.imSeen.put(accid, System.currentTimeMillis());
        s.log("[server] im login " + accid);
        return code(200);
    }

    private Reply logout(Call c) {
        s.imSeen.remove(c.str("accid"));
        return code(200);
    }

    private Reply poll(Call c) throws InterruptedException {
        String accid = c.str("accid");
        long after = c.str("after") == null ? 0 : Long.parseLong(c.str("after"));
        if (accid == null || !s.imSeen.containsKey(accid)) {
            return code(302);
        }
        long deadline = System.currentTimeMillis() + POLL_WAIT;
        JsonArray found = new JsonArray();
        while (true) {
            for (JsonObject m : s.messages) {
                if (m.get("id").getAsLong() > after && accid.equals(m.get("to").getAsString())) {
                    found.add(m.deepCopy());
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (found.size() > 0 || left <= 0 || !s.imSeen.containsKey(accid)) {
                break;
            }
            s.wait(left);
        }
        if (s.imSeen.containsKey(accid)) {
            s.imSeen.put(accid, System.currentTimeMillis());
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("messages", found);
        return Reply.json(200, o);
    }

    private Reply send(Call c, boolean fromClient) {
        String from = c.str("from");
        String to = c.str("to");
        if (fromClient && (from == null || !s.imSeen.containsKey(from))) {
            return code(302);
        }
        if (to == null || to.isEmpty()) {
            return code(414);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.messages.size() + 1);
        m.addProperty("from", from != null ? from : "admin");
        m.addProperty("to", to);
        m.addProperty("sessionType", c.str("sessionType") != null ? c.str("sessionType") : "P2P");
        m.addProperty("type", c.str("type") != null ? c.str("type") : "text");
        m.addProperty("content", c.str("content"));
        m.addProperty("attach", c.str("attach"));
        m.addProperty("time", System.currentTimeMillis());
        s.messages.add(m);
        s.notifyAll();
        s.log("[server] im message " + m.get("id") + " " + m.get("from").getAsString() + " -> " + to + ": " + c.str("content"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("id", m.get("id").getAsLong());
        return Reply.json(200, o);
    }

    private Reply online(Call c) {
        Long seen = s.imSeen.get(c.str("accid"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("online", seen != null && System.currentTimeMillis() - seen < ONLINE_WINDOW);
        return Reply.json(200, o);
    }
}
