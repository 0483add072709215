// Part of the backend stand-in (not part of the app): preparing for a class. The prepare page
// (klass/info) answers what PreparingBean reads: {klass {title, start_date, week, block_period,
// comment, max_claim_num}, coach {name, avatar, url, has_resume}, student {avatar}, claim [the
// class's requirements], scores [the scores chosen for it ("chosen_scores", which ScoreHandler
// keeps) and the score of a homework bound to it ("bound_homework"), music_type 1], homework
// (HomeworkBean of the bound homework, else [])}. The family's requirements are kept on the class
// ("claims", replaced whole by set_claim); the main teacher's ("teacher_text" from the bound
// homework's requirement, "teacher_voice" from its audio) are the bound homework's, so unbinding it
// (bind_klass, bind_type 0) drops them. The teacher's side: /admin/homework/give?klass_id=&require=
// [&audio=] gives the class's student a homework (in the class before it) and binds it to the
// class. A photo score the student uploads (api/scores, pages already in the
// storage stand-in) goes to "score_uploads" and is chosen for the class. klass_score_id is
// "<klass id>-<score id>". Class problems go to "klass_problems".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PrepareHandler {

    private static final int MAX_CLAIM = 5;
    private static final String[] PROBLEM_TAGS = {"听不到声音", "看不到老师", "画面卡顿", "曲谱打不开", "老师迟到", "其他"};

    private final State s;

    private PrepareHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        PrepareHandler h = new PrepareHandler(s);
        r.add("GET", "/user_core/api/v2/klass/info", h::info);
        r.add("PUT", "/user_zeus/api/v2/klass/set_claim", h::setClaim);
        r.add("PUT", "/api/klasses/{klass_id}", h::setComment);
        r.add("POST", "/user_zeus/api/v2/klass/sync_pre_comment", h::syncComment);
        r.add("POST", "/api/klasses/{klass_id}/sync_previous_klass_scores", h::syncScores);
        r.add("PUT", "/api/scores/remove", h::removeScore);
        r.add("POST", "/api/scores", h::upload);
        r.add("GET", "/student-provider/open/klass/complain/tag", h::problemTags);
        r.add("POST", "/student-provider/klass/finishKlass", h::problem);
        r.add("POST", "/admin/homework/give", h::give);
    }

    /** The main teacher's requirements for a class: its bound homework's text and voice. */
    private JsonArray teacherClaims(String klassId) {
        JsonArray out = new JsonArray();
        JsonObject hw = homework(klassId);
        if (hw != null && str(hw, "require") != null) {
            JsonObject o = new JsonObject();
            o.addProperty("types", "teacher_text");
            o.addProperty("value", str(hw, "require"));
            o.addProperty("lenth", 0);
            out.add(o);
        }
        if (hw != null && str(hw, "audio") != null) {
            JsonObject o = new JsonObject();
            o.addProperty("types", "teacher_voice");
            o.addProperty("value", str(hw, "audio"));
            o.addProperty("lenth", hw.has("audio_seconds") ? hw.get("audio_seconds").getAsInt() : 0);
            out.add(o);
        }
        return out;
    }

    /** klass_id, require and/or audio (a storage key): the class's teacher gives a homework for it. */
    private Reply give(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        if (k == null || c.str("require") == null && c.str("audio") == null) {
            return Reply.text(400, "klass_id and require or audio are needed");
        }
        JsonObject student = s.accountById(str(k, "student_id"));
        JsonObject before = previous(student, k);
        JsonObject hw = new JsonObject();
        hw.addProperty("id", s.newId("homework"));
        hw.addProperty("student_id", str(k, "student_id"));
        hw.addProperty("klass_id", str(before == null ? k : before, "id"));
        hw.addProperty("title", str(k, "title") + "课前练习");
        hw.addProperty("done", false);
        hw.addProperty("require", c.str("require"));
        hw.addProperty("audio", c.str("audio"));
        hw.addProperty("given", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        hw.add("reviews", new JsonArray());
        s.list("homework").add(hw);
        JsonArray bound = s.list("bound_homework");
        for (int i = bound.size() - 1; i >= 0; i--) {
            if (str(bound.get(i).getAsJsonObject(), "klass_id").equals(str(k, "id"))) {
                bound.remove(i);
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("klass_id", str(k, "id"));
        b.addProperty("homework_id", str(hw, "id"));
        bound.add(b);
        s.log("[server] homework " + str(hw, "id") + " given for klass " + str(k, "id"));
        return Reply.json(200, hw);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The student's class, or null. */
    private JsonObject klass(JsonObject account, String klassId) {
        JsonObject k = klassId == null ? null : s.find("klasses", klassId);
        return k != null && str(k, "student_id").equals(str(account, "id")) ? k : null;
    }

    /** The student's class that started last before this one, or null. */
    private JsonObject previous(JsonObject account, JsonObject k) {
        JsonObject prev = null;
        for (JsonObject o : ScheduleHandler.klasses(s, account)) {
            if (ScheduleHandler.start(o).isBefore(ScheduleHandler.start(k))) {
                prev = o;
            }
        }
        return prev;
    }

    /** A library score {score, book} or an upload {score, null}, or null. */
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

    private JsonObject homework(String klassId) {
        for (JsonElement e : s.list("bound_homework")) {
            if (str(e.getAsJsonObject(), "klass_id").equals(klassId)) {
                return s.find("homework", str(e.getAsJsonObject(), "homework_id"));
            }
        }
        return null;
    }

    /** A homework's score: the first score of the report of the class it was given in. */
    static String homeworkScore(State s, JsonObject hw) {
        for (JsonElement e : s.list("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "klass_id").equals(str(hw, "klass_id")) && r.getAsJsonArray("score_ids").size() > 0) {
                return r.getAsJsonArray("score_ids").get(0).getAsString();
            }
        }
        return null;
    }

    private JsonObject scoreBean(String klassId, JsonObject[] sb, int musicType) {
        JsonObject o = new JsonObject();
        o.addProperty("score_id", str(sb[0], "id"));
        o.addProperty("klass_score_id", klassId + "-" + str(sb[0], "id"));
        o.addProperty("score_name", str(sb[0], "name"));
        o.addProperty("book_name", sb[1] == null ? null : str(sb[1], "name"));
        o.addProperty("cover", sb[1] == null ? null : str(sb[1], "cover"));
        o.addProperty("image", ScoreHandler.image(sb[0]));
        o.addProperty("created_at", str(sb[0], "created_at"));
        o.addProperty("music_type", musicType);
        o.addProperty("is_user_score", sb[1] == null);
        return o;
    }

    private Reply info(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        if (k == null) {
            return Reply.fail(c, "课程不存在");
        }
        String klassId = str(k, "id");
        LocalDateTime start = ScheduleHandler.start(k), end = ScheduleHandler.end(k);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        JsonObject klass = new JsonObject();
        klass.addProperty("title", str(k, "title"));
        klass.addProperty("start_date", start.toLocalDate().toString());
        klass.addProperty("week", ScheduleHandler.week(start.toLocalDate()));
        klass.addProperty("block_period", start.format(hm) + "-" + end.format(hm));
        klass.addProperty("comment", str(k, "comment"));
        klass.addProperty("max_claim_num", MAX_CLAIM);

        JsonObject teacher = s.find("teachers", str(k, "teacher_id"));
        JsonObject coach = new JsonObject();
        coach.addProperty("name", teacher == null ? "" : str(teacher, "name"));
        coach.addProperty("avatar", teacher == null ? null : str(teacher, "avatar"));
        coach.addProperty("url", "");
        coach.addProperty("has_resume", false);

        JsonObject student = new JsonObject();
        student.addProperty("avatar", str(a.getAsJsonObject("profile"), "avatar"));

        JsonArray scores = new JsonArray();
        JsonObject hw = homework(klassId);
        String hwScore = hw == null ? null : homeworkScore(s, hw);
        if (hwScore != null && score(hwScore) != null) {
            scores.add(scoreBean(klassId, score(hwScore), 1));
        }
        for (JsonElement e : s.list("chosen_scores")) {
            JsonObject cs = e.getAsJsonObject();
            JsonObject[] sb = score(str(cs, "score_id"));
            if (str(cs, "klass_id").equals(klassId) && sb != null) {
                scores.add(scoreBean(klassId, sb, 0));
            }
        }

        JsonObject d = new JsonObject();
        d.add("klass", klass);
        d.add("coach", coach);
        d.add("student", student);
        JsonArray claims = k.has("claims") ? k.getAsJsonArray("claims").deepCopy() : new JsonArray();
        claims.addAll(teacherClaims(klassId));
        d.add("claim", claims);
        d.add("scores", scores);
        d.add("homework", hw == null ? new JsonArray() : HomeworkHandler.homeworkBean(s, hw));
        return Reply.ok(c, d);
    }

    /** {klass_id, claim_info [{types, value, lenth, ...}]}: the class's requirements, replaced whole. */
    private Reply setClaim(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        JsonElement claims = c.body.get("claim_info");
        if (k == null || claims == null || !claims.isJsonArray()) {
            return Reply.fail(c, "课程不存在");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : claims.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String types = str(in, "types");
            if (types == null || types.startsWith("teacher_")) {
                continue; // the teacher's requirements are the bound homework's
            }
            JsonObject o = new JsonObject();
            o.addProperty("types", types);
            o.addProperty("value", str(in, "value"));
            o.addProperty("lenth", in.has("lenth") ? in.get("lenth").getAsInt() : 0);
            kept.add(o);
        }
        k.add("claims", kept);
        return Reply.ok(c, null);
    }

    private Reply setComment(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.var("klass_id"));
        if (k == null) {
            return Reply.fail(c, "课程不存在");
        }
        k.addProperty("comment", c.str("comment"));
        return Reply.ok(c, null);
    }

    /** The comment of the class before becomes this class's comment. */
    private Reply syncComment(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        JsonObject prev = k == null ? null : previous(a, k);
        if (prev == null) {
            return Reply.fail(c, "没有上节课");
        }
        k.addProperty("comment", str(prev, "comment"));
        return Reply.ok(c, null);
    }

    /** The scores chosen for the class before are chosen for this one too (up to the limit). */
    private Reply syncScores(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.var("klass_id"));
        JsonObject prev = k == null ? null : previous(a, k);
        if (prev == null) {
            return Reply.fail(c, "没有上节课");
        }
        String klassId = str(k, "id");
        JsonArray chosen = s.list("chosen_scores");
        List<String> have = new ArrayList<>(), copy = new ArrayList<>();
        for (JsonElement e : chosen) {
            JsonObject cs = e.getAsJsonObject();
            if (str(cs, "klass_id").equals(klassId)) {
                have.add(str(cs, "score_id"));
            } else if (str(cs, "klass_id").equals(str(prev, "id"))) {
                copy.add(str(cs, "score_id"));
            }
        }
        if (copy.isEmpty()) {
            return Reply.fail(c, "上节课没有曲谱");
        }
        for (String id : copy) {
            if (!have.contains(id) && have.size() < ScoreHandler.MAX_CHOSEN) {
                have.add(id);
                chosen.add(chosen(a, klassId, id));
            }
        }
        return Reply.ok(c, null);
    }

    private static JsonObject chosen(JsonObject account, String klassId, String scoreId) {
        JsonObject e = new JsonObject();
        e.addProperty("student_id", str(account, "id"));
        e.addProperty("klass_id", klassId);
        e.addProperty("score_id", scoreId);
        return e;
    }

    private Reply removeScore(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String id = c.str("klass_score_id");
        JsonArray chosen = s.list("chosen_scores");
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject cs = chosen.get(i).getAsJsonObject();
            if (str(cs, "student_id").equals(str(a, "id")) && (str(cs, "klass_id") + "-" + str(cs, "score_id")).equals(id)) {
                chosen.remove(i);
                return Reply.ok(c, null);
            }
        }
        return Reply.fail(c, "乐谱不存在");
    }

    /** {klass_id, attach "/klass/score/a;/klass/score/b", name}: a new upload chosen for the class. */
    private Reply upload(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject k = klass(a, c.str("klass_id"));
        String attach = c.str("attach");
        if (k == null || attach == null || attach.isEmpty()) {
            return Reply.fail(c, "没有上传的乐谱");
        }
        JsonArray pages = new JsonArray();
        for (String p : attach.split(";")) {
            pages.add(p.replaceFirst("^/+", ""));
        }
        String name = c.str("name");
        JsonObject u = new JsonObject();
        u.addProperty("id", s.newId("score_uploads"));
        u.addProperty("student_id", str(a, "id"));
        u.addProperty("name", name == null || name.isEmpty() ? "我的乐谱" : name);
        u.add("pages", pages);
        u.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        s.list("score_uploads").add(u);
        s.list("chosen_scores").add(chosen(a, str(k, "id"), str(u, "id")));
        return Reply.ok(c, null);
    }

    private Reply problemTags(Call c) {
        JsonArray tags = new JsonArray();
        for (String t : PROBLEM_TAGS) {
            tags.add(t);
        }
        return Reply.ok(c, tags);
    }

    /** {klassId, content, type, complainType}. */
    private Reply problem(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String content = c.str("content");
        if (content == null || content.isEmpty()) {
            return Reply.fail(c, "请输入课堂遇到的问题");
        }
        JsonObject p = new JsonObject();
        p.addProperty("student_id", str(a, "id"));
        p.addProperty("klass_id", c.str("klassId"));
        p.addProperty("content", content);
        p.addProperty("type", c.str("type"));
        p.addProperty("complain_type", c.str("complainType"));
        s.list("klass_problems").add(p);
        return Reply.ok(c, null);
    }
}
