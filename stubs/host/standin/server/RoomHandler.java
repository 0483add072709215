// Part of the backend stand-in (not part of the app): the class rooms. klass_room/join answers the
// room's channels as the app's ChatRoomInfoBean reads them (defaults below, overridden by the
// class's "room" object in the seed, e.g. {"av_type": 0, "wb_type": 1, "title": "...", "scan_face": 1})
// and marks the student in. The room state (student in, teacher in, teacher's and student's network
// quality, the student's network reports, stream records, face checks and the gifts the student
// received) is kept per class here; the student's two-face claim (user/set_student_claim: 2 on,
// 1 off) is kept on the class ("student_claim"). A gift the room has shown is signed for with
// POST api/klass_animations {klass_id, animation_id}. The teacher's side is played through
// /admin/room/teacher (join, leave, quality) and /admin/room/command (a command URI sent over IM
// to the class's student, e.g. kpl://online?klass_id=5003&type=1, or a gift:
// kpl://customevent?klass_id=5003&type=7&param1=<animation id>); /admin/room/student?quality= sets
// the student's own network quality. The RTC engine stand-ins poll /rtc/room?channel= for the
// teacher's state (in, quality, uid, user id) and the student's quality. Leaving is refused while
// the teacher is in the room and the class has not ended.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

final class RoomHandler {

    private final State s;
    /** klass id → {student_in, teacher_in, teacher_quality, student_quality, network_stats[], records{}, face_checks[], gifts{}} */
    private final Map<String, JsonObject> rooms = new HashMap<>();

    private RoomHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        RoomHandler h = new RoomHandler(s);
        r.add("GET", "/user_core/api/v2/klass_room/join", h::join);
        r.add("GET", "/api/chat_room_info", h::join);
        r.add("POST", "/user_core/api/v2/klass/enter", h::enter);
        r.add("POST", "/user_core/api/v2/klass_room/leave/{id}", h::leave);
        r.add("POST", "/api/klasses/{id}/batch_network_stats", h::networkStats);
        r.add("PUT", "/user_core/api/v2/klass_room/{id}/{record}", h::record);
        r.add("GET", "/user_core/api/v2/im/group/join", h::enter);
        r.add("PUT", "/user_core/api/v2/user/set_student_claim", h::studentClaim);
        r.add("POST", "/api/klass_animations", h::receiveGift);
        r.add("GET", "/rtc/room", h::rtcRoom);
        r.add("POST", "/admin/room/teacher", h::teacher);
        r.add("POST", "/admin/room/student", h::studentQuality);
        r.add("POST", "/admin/room/command", h::command);
        r.add("GET", "/admin/room", h::state);
        r.add("POST", "/admin/room", h::state);
    }

    private JsonObject room(String klassId) {
        return rooms.computeIfAbsent(klassId, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("student_in", false);
            o.addProperty("teacher_in", false);
            o.addProperty("teacher_quality", 1);
            o.addProperty("student_quality", 1);
            o.add("network_stats", new JsonArray());
            o.add("records", new JsonObject());
            o.add("face_checks", new JsonArray());
            o.add("gifts", new JsonObject());
            return o;
        });
    }

    /** The student's class, or null. */
    private JsonObject klass(JsonObject account, String klassId) {
        JsonObject k = klassId == null ? null : s.find("klasses", klassId);
        return k != null && k.get("student_id").getAsString().equals(account.get("id").getAsString()) ? k : null;
    }

    /** The student's class named by its id or by its video channel (the room sends either), or null. */
    private JsonObject klassOrChannel(JsonObject account, String idOrChannel) {
        for (JsonElement e : s.list("klasses")) {
            if (channel(e.getAsJsonObject()).equals(idOrChannel)) {
                return klass(account, e.getAsJsonObject().get("id").getAsString());
            }
        }
        return klass(account, idOrChannel);
    }

    private static String channel(JsonObject k) {
        return "room" + k.get("id").getAsString();
    }

    private Reply join(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        if (k == null) {
            return Reply.fail(c, "没有找到这节课");
        }
        JsonObject teacher = s.find("teachers", k.get("teacher_id").getAsString());
        String id = k.get("id").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("room_id", id);
        d.addProperty("av_type", 2);
        d.addProperty("wb_type", 2);
        d.addProperty("av_room_id", channel(k));
        d.addProperty("wb_room_id", "wb" + id);
        d.addProperty("custom_event_channel", 1);
        d.addProperty("scan_face", 0);
        d.addProperty("camera", 1);
        d.addProperty("aspectRatio", 0.18);
        d.addProperty("coach_accid", teacher == null ? "" : teacher.get("nim_accid").getAsString());
        d.addProperty("agora_token", "agora-" + id);
        d.addProperty("agora_student_uid", "1");
        d.addProperty("agora_coach_uid", "2");
        d.addProperty("agora_uid", 1);
        d.addProperty("agora_videoQuality", 2);
        d.addProperty("agora_channel_type", "communication");
        d.addProperty("videoQuality", 2);
        d.addProperty("chatChannelProfile", 1);
        d.addProperty("network_report_rate", 10);
        d.addProperty("showSyncScoresButton", true);
        d.addProperty("aliyun_UserId", "s" + a.get("id").getAsString());
        d.addProperty("aliyun_Token", "ali-" + id);
        d.addProperty("aliyun_Nonce", "nonce-" + id);
        d.addProperty("aliyun_Timestamp", System.currentTimeMillis() / 1000 + 3600);
        d.addProperty("aliyun_GSLB", "https://gslb.example");
        d.addProperty("zego_student_streamId", "s" + id);
        d.addProperty("zego_coach_streamId", "c" + id);
        d.addProperty("pushUrl", "");
        JsonArray students = new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("agora_id", 1);
        students.add(me);
        d.add("students", students);
        if (k.has("room")) {
            for (Map.Entry<String, JsonElement> e : k.getAsJsonObject("room").entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
        }
        room(id).addProperty("student_in", true);
        s.log("[server] room " + id + ": student " + a.get("id").getAsString() + " joins (av_type "
                + d.get("av_type") + ", wb_type " + d.get("wb_type") + ")");
        return Reply.ok(c, d);
    }

    private Reply enter(Call c) {
        return c.account() == null ? Reply.unauthorized(c) : Reply.ok(c, new JsonObject());
    }

    private Reply leave(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.var("id"));
        if (k == null) {
            return Reply.fail(c, "没有找到这节课");
        }
        JsonObject r = room(k.get("id").getAsString());
        boolean running = LocalDateTime.now().isBefore(ScheduleHandler.end(k));
        JsonObject d = new JsonObject();
        if (r.get("teacher_in").getAsBoolean() && running) {
            d.addProperty("is_leave", false);
            d.addProperty("message", "老师还在上课，下课后再离开教室吧");
        } else {
            d.addProperty("is_leave", true);
            r.addProperty("student_in", false);
        }
        s.log("[server] room " + k.get("id").getAsString() + ": leave " + (d.get("is_leave").getAsBoolean() ? "allowed" : "refused"));
        return Reply.ok(c, d);
    }

    private Reply networkStats(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.var("id"));
        if (k == null) {
            return Reply.fail(c, "没有找到这节课");
        }
        JsonElement stats = c.body.get("network_stats");
        if (stats == null || !stats.isJsonArray()) {
            return Reply.fail(c, "network_stats 不能为空");
        }
        JsonArray kept = room(k.get("id").getAsString()).getAsJsonArray("network_stats");
        kept.addAll(stats.getAsJsonArray());
        s.log("[server] room " + k.get("id").getAsString() + ": network stats " + stats);
        return Reply.ok(c, new JsonObject());
    }

    private Reply record(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.var("id"));
        if (k == null) {
            return Reply.fail(c, "没有找到这节课");
        }
        room(k.get("id").getAsString()).getAsJsonObject("records").add(c.var("record"), c.body.deepCopy());
        return Reply.ok(c, new JsonObject());
    }

    /** The teacher's state in the channel, for the RTC engine stand-ins. */
    private Reply rtcRoom(Call c) {
        String channel = c.str("channel");
        JsonObject o = new JsonObject();
        boolean in = false;
        int quality = 0;
        int own = 1;
        long uid = 2;
        String userId = "";
        for (JsonElement e : s.list("klasses")) {
            JsonObject k = e.getAsJsonObject();
            if (channel(k).equals(channel) && rooms.containsKey(k.get("id").getAsString())) {
                JsonObject r = rooms.get(k.get("id").getAsString());
                in = r.get("teacher_in").getAsBoolean();
                quality = r.get("teacher_quality").getAsInt();
                own = r.get("student_quality").getAsInt();
                JsonObject room = k.has("room") ? k.getAsJsonObject("room") : new JsonObject();
                uid = room.has("agora_coach_uid") ? room.get("agora_coach_uid").getAsLong() : 2;
                userId = "c" + k.get("id").getAsString();
            }
        }
        o.addProperty("teacher_in", in);
        o.addProperty("teacher_quality", quality);
        o.addProperty("teacher_uid", uid);
        o.addProperty("teacher_user_id", userId);
        o.addProperty("student_quality", own);
        return Reply.json(200, o);
    }

    /**
     * {klass_id, claim}: two-face on (2) or off (1), kept on the class; with step and ret it is a
     * face-check report (step 4: the second face was seen), kept in the room. The room's video
     * fragments send their channel (av_room_id) as klass_id.
     */
    private Reply studentClaim(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klassOrChannel(a, c.str("klass_id"));
        if (k == null) {
            return Reply.fail(c, "没有找到这节课");
        }
        String id = k.get("id").getAsString();
        JsonObject d = new JsonObject();
        if (c.str("step") != null) {
            JsonObject check = new JsonObject();
            check.addProperty("step", c.str("step"));
            check.addProperty("ret", c.str("ret"));
            room(id).getAsJsonArray("face_checks").add(check);
            s.log("[server] room " + id + ": face check step " + c.str("step") + " " + c.str("ret"));
        } else if ("1".equals(c.str("claim")) || "2".equals(c.str("claim"))) {
            k.addProperty("student_claim", Integer.parseInt(c.str("claim")));
            s.log("[server] room " + id + ": two-face " + ("2".equals(c.str("claim")) ? "on" : "off"));
        } else {
            return Reply.fail(c, "claim 有误");
        }
        d.add("claim", k.get("student_claim"));
        return Reply.ok(c, d);
    }

    /** {klass_id, animation_id}: the student signs for a gift the room showed; counted per class. */
    private Reply receiveGift(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        String animation = c.str("animation_id");
        JsonObject found = s.find("animations", animation);
        if (k == null || found == null) {
            return Reply.fail(c, k == null ? "没有找到这节课" : "没有这个礼物");
        }
        JsonObject gifts = room(k.get("id").getAsString()).getAsJsonObject("gifts");
        int num = gifts.has(animation) ? gifts.get(animation).getAsInt() + 1 : 1;
        gifts.addProperty(animation, num);
        s.log("[server] room " + k.get("id").getAsString() + ": gift " + found.get("name").getAsString() + " received (" + num + ")");
        JsonObject d = new JsonObject();
        d.addProperty("animation_id", found.get("id").getAsInt());
        d.addProperty("num", num);
        return Reply.ok(c, d);
    }

    /** klass_id, quality 0..6: the student's own network quality, as the RTC engines report it. */
    private Reply studentQuality(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        int quality;
        try {
            quality = Integer.parseInt(String.valueOf(c.str("quality")));
        } catch (NumberFormatException e) {
            quality = -1;
        }
        if (k == null || quality < 0 || quality > 6) {
            return Reply.text(400, "klass_id and quality 0..6 are needed");
        }
        JsonObject r = room(k.get("id").getAsString());
        r.addProperty("student_quality", quality);
        s.log("[server] room " + k.get("id").getAsString() + ": student quality " + quality);
        return Reply.json(200, r);
    }

    /** klass_id, action join | leave | quality (with quality 0..6). */
    private Reply teacher(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        String action = c.str("action");
        if (k == null || action == null) {
            return Reply.text(400, "klass_id and action are needed");
        }
        JsonObject r = room(k.get("id").getAsString());
        switch (action) {
            case "join":
                r.addProperty("teacher_in", true);
                break;
            case "leave":
                r.addProperty("teacher_in", false);
                break;
            case "quality":
                r.addProperty("teacher_quality", Integer.parseInt(c.str("quality")));
                break;
            default:
                return Reply.text(400, "unknown action " + action);
        }
        s.log("[server] room " + k.get("id").getAsString() + ": teacher " + action);
        return Reply.json(200, r);
    }

    /** klass_id, command (a URI the room handles): sent over IM from the teacher to the student. */
    private Reply command(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        if (k == null || c.str("command") == null) {
            return Reply.text(400, "klass_id and command are needed");
        }
        JsonObject student = s.accountById(k.get("student_id").getAsString());
        JsonObject teacher = s.find("teachers", k.get("teacher_id").getAsString());
        JsonObject m = new JsonObject();
        m.addProperty("id", s.messages.size() + 1);
        m.addProperty("from", teacher == null ? "admin" : teacher.get("nim_accid").getAsString());
        m.addProperty("to", student.get("nim_accid").getAsString());
        m.addProperty("sessionType", "P2P");
        m.addProperty("type", "text");
        m.addProperty("content", c.str("command"));
        m.add("attach", null);
        m.addProperty("time", System.currentTimeMillis());
        s.messages.add(m);
        s.notifyAll();
        s.log("[server] room " + k.get("id").getAsString() + ": command " + c.str("command"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("id", m.get("id").getAsLong());
        return Reply.json(200, o);
    }

    private Reply state(Call c) {
        JsonObject r = room(c.str("klass_id")).deepCopy();
        JsonObject k = s.find("klasses", c.str("klass_id"));
        r.add("student_claim", k == null ? null : k.get("student_claim"));
        return Reply.json(200, r);
    }
}
