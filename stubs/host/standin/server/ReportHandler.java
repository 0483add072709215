// Part of the backend stand-in (not part of the app): class reports, the student's evaluation of
// the coach and the monthly growth reports. Reports come from the seed's "reports" (one per finished
// class: the coach's star ranks, note, voice, class requirements, the scores played, the pages the
// coach marked, gifts, the homework comment "spread_back" with its "read" flag, and the student's
// evaluation: stars, evaluated, evaluate_content, evaluate_tags as tag ids); the tags offered per
// star count from "evaluate_tags"; the growth months from "growth" (months_ago counts back from the
// current month, "read" is the new-report flag). The app names a report by its class id, so every
// reply and request uses the klass_id as the report's id. The list answers 10 a page, newest first.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class ReportHandler {

    static final int LIST_PAGE = 10;
    private static final String FILE_BASE = "http://oss.example/";
    private static final String[] RANKS = {"class_rank", "note_rank", "rhythm_rank", "coherence_rank", "hand_shapes_rank"};

    private final State s;

    private ReportHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        ReportHandler h = new ReportHandler(s);
        r.add("GET", "/user_zeus/api/v2/report/list", h::list);
        r.add("GET", "/user_zeus/api/v2/report/info", h::info);
        r.add("GET", "/user_zeus/api/v2/report/share_wm", h::shareWm);
        r.add("GET", "/api/evaluate_tags", h::tags);
        r.add("PUT", "/api/reports/evaluate", h::evaluate);
        r.add("GET", "/user_zeus/api/v2/report/month", h::months);
        r.add("GET", "/user_zeus/api/v2/report/month/detail", h::monthDetail);
        r.add("GET", "/user_zeus/api/v2/report/month/mark", h::monthMark);
        r.add("GET", "/user_zeus/api/v2/report/month/share", h::monthShare);
        r.add("GET", "/user_zeus/api/v2/report/month/empty/suggestion", h::monthEmpty);
        r.add("GET", "/growing/{file}", h::growingFile);
    }

    // ---- model

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int num(String v, int def) {
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String url(String path) {
        return path == null ? null : FILE_BASE + path;
    }

    /** The student's reports, newest class first. */
    private List<JsonObject> reportsOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "student_id").equals(str(account, "id")) && s.find("klasses", str(r, "klass_id")) != null) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> ScheduleHandler.start(s.find("klasses", str(r, "klass_id")))).reversed());
        return out;
    }

    private JsonObject reportOf(JsonObject account, String klassId) {
        for (JsonObject r : reportsOf(account)) {
            if (str(r, "klass_id").equals(klassId)) {
                return r;
            }
        }
        return null;
    }

    /** A homework comment the student has not opened yet. */
    private static boolean hasNewComment(JsonObject r) {
        return !flag(r, "read") && r.getAsJsonArray("spread_back").size() > 0;
    }

    /** The class facts both report beans carry: id (the class id), title, week, start_date, block_period. */
    private void klassFields(JsonObject r, JsonObject into) {
        JsonObject k = s.find("klasses", str(r, "klass_id"));
        LocalDateTime start = ScheduleHandler.start(k), end = ScheduleHandler.end(k);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        into.addProperty("id", str(k, "id"));
        into.addProperty("title", str(k, "title"));
        into.addProperty("week", ScheduleHandler.week(start.toLocalDate()));
        into.addProperty("start_date", start.toLocalDate().toString());
        into.addProperty("block_period", start.format(hm) + "-" + end.format(hm));
        into.addProperty("type", k.get("type").getAsInt());
    }

    private JsonObject teacher(JsonObject r) {
        JsonObject t = s.find("teachers", str(r, "teacher_id"));
        JsonObject coach = new JsonObject();
        coach.addProperty("name", t == null ? "" : str(t, "name"));
        coach.addProperty("avatar", t == null ? null : str(t, "avatar"));
        return coach;
    }

    /** A row of the list as ReportInfoBean reads it. */
    private JsonObject infoBean(JsonObject r, int sorting) {
        JsonObject o = new JsonObject();
        klassFields(r, o);
        JsonObject coach = teacher(r);
        o.addProperty("sorting", sorting);
        o.addProperty("coach_name", str(coach, "name"));
        o.addProperty("coach_avatar", str(coach, "avatar"));
        o.addProperty("coach_is_report", flag(r, "coach_reported"));
        o.addProperty("student_is_report", flag(r, "evaluated"));
        o.addProperty("has_new_spread_back", hasNewComment(r));
        o.addProperty("note", str(r, "comment"));
        return o;
    }

    /** Tag names of the given tag ids (a tag is known by its id in every star count). */
    private JsonArray tagNames(JsonArray ids) {
        JsonArray names = new JsonArray();
        for (JsonElement id : ids) {
            for (int star = 1; star <= 5; star++) {
                for (JsonElement t : tagsOf(star)) {
                    if (str(t.getAsJsonObject(), "id").equals(id.getAsString())) {
                        names.add(str(t.getAsJsonObject(), "tag_name"));
                    }
                }
            }
        }
        return names;
    }

    private JsonArray tagsOf(int star) {
        JsonObject all = s.data.has("evaluate_tags") ? s.data.getAsJsonObject("evaluate_tags") : new JsonObject();
        return all.has(String.valueOf(star)) ? all.getAsJsonArray(String.valueOf(star)) : new JsonArray();
    }

    // ---- class reports

    private Reply list(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int page = Math.max(1, num(c.str("page"), 1));
        List<JsonObject> all = reportsOf(a);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * LIST_PAGE; i < Math.min(all.size(), page * LIST_PAGE); i++) {
            list.add(infoBean(all.get(i), all.size() - i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("list", list);
        return Reply.ok(c, d);
    }

    /** The detail as ReportDetailBean reads it; opening it marks the homework comment read. */
    private Reply info(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject r = reportOf(a, c.str("id"));
        if (r == null) {
            return Reply.fail(c, "点评表不存在");
        }
        JsonObject d = new JsonObject();
        klassFields(r, d);
        JsonObject student = new JsonObject();
        student.addProperty("name", a.getAsJsonObject("profile").get("name").getAsString());
        student.add("avatar", a.getAsJsonObject("profile").get("avatar"));
        d.add("student", student);
        JsonObject coach = teacher(r);
        d.add("coach", coach);
        boolean reported = flag(r, "coach_reported");
        d.addProperty("note", reported ? str(r, "comment") : "");
        JsonArray ranks = r.getAsJsonArray("ranks");
        for (int i = 0; i < RANKS.length; i++) {
            d.addProperty(RANKS[i], reported ? ranks.get(i).getAsInt() : 0);
        }
        d.addProperty("voice_comment", reported ? url(str(r, "voice")) : null);
        d.addProperty("evaluate_rank", r.get("stars").getAsInt());
        d.addProperty("evaluate_content", str(r, "evaluate_content"));
        d.add("evaluate_tags", tagNames(r.getAsJsonArray("evaluate_tags")));
        d.addProperty("can_share_wm", flag(r, "share_wm"));

        JsonArray claims = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("claims")) {
            JsonObject claim = e.getAsJsonObject().deepCopy();
            claim.addProperty("lenth", 0);
            claims.add(claim);
        }
        d.add("claim", claims);

        JsonArray scores = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("score_ids")) {
            JsonObject[] sb = score(id.getAsString());
            if (sb != null) {
                JsonArray pages = new JsonArray();
                StringBuilder image = new StringBuilder();
                for (JsonElement p : sb[0].getAsJsonArray("pages")) {
                    image.append(image.length() == 0 ? "" : ";").append(url(p.getAsString()));
                }
                JsonObject o = new JsonObject();
                o.addProperty("score_id", str(sb[0], "id"));
                o.addProperty("score_name", str(sb[0], "name"));
                o.addProperty("book_name", str(sb[1], "name"));
                o.addProperty("cover", str(sb[1], "cover"));
                o.addProperty("image", image.toString());
                o.addProperty("music_type", homeworkScore(r, str(sb[0], "id")) ? 1 : 0);
                scores.add(o);
            }
        }
        d.add("scores", scores);

        StringBuilder edited = new StringBuilder();
        for (JsonElement p : r.getAsJsonArray("stave_pages")) {
            edited.append(edited.length() == 0 ? "" : ";").append(url(p.getAsString()));
        }
        d.addProperty("score_edited", edited.toString());

        JsonArray gifts = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement an : s.list("animations")) {
                if (an.getAsJsonObject().get("id").getAsInt() == g.get("animation_id").getAsInt()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(an.getAsJsonObject(), "name"));
                    o.addProperty("num", String.valueOf(g.get("num").getAsInt()));
                    o.addProperty("imgpath", url(str(an.getAsJsonObject(), "filepath")));
                    gifts.add(o);
                }
            }
        }
        d.add("animations", gifts);

        JsonObject hw = homeworkOf(r);
        if (hw != null) {
            JsonObject homework = new JsonObject();
            homework.addProperty("homework_id", str(hw, "id"));
            homework.addProperty("homework_name", str(hw, "title"));
            homework.addProperty("saas_coach_name", str(coach, "name"));
            homework.addProperty("saas_coach_avatar", str(coach, "avatar"));
            homework.addProperty("saas_coach_require", str(hw, "title"));
            JsonArray spread = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("spread_back")) {
                JsonObject sb = e.getAsJsonObject().deepCopy();
                sb.addProperty("kpl_class_id", str(r, "klass_id"));
                spread.add(sb);
            }
            homework.add("spread_back", spread);
            d.add("homework", homework);
            d.addProperty("homework_id", str(hw, "id"));
        } else {
            JsonObject homework = new JsonObject();
            homework.add("spread_back", new JsonArray());
            d.add("homework", homework);
        }
        r.addProperty("read", true);
        return Reply.ok(c, d);
    }

    private JsonObject homeworkOf(JsonObject r) {
        for (JsonElement e : s.list("homework")) {
            if (str(e.getAsJsonObject(), "klass_id").equals(str(r, "klass_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A score given as homework in this class (the class has homework and the score is its first). */
    private boolean homeworkScore(JsonObject r, String scoreId) {
        return homeworkOf(r) != null && r.getAsJsonArray("score_ids").get(0).getAsString().equals(scoreId);
    }

    /** {score, book} of a library score, or null. */
    private JsonObject[] score(String id) {
        for (JsonElement b : s.list("books")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("scores")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{e.getAsJsonObject(), b.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The mini-program page that invites the class's coach (only where the report may be shared). */
    private Reply shareWm(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject r = reportOf(a, c.str("klass_id"));
        if (r == null || !flag(r, "share_wm")) {
            return Reply.fail(c, "该课程不能分享");
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", "pages/report/report?klass_id=" + str(r, "klass_id") + "&student_id=" + str(a, "id"));
        return Reply.ok(c, d);
    }

    /** The tags offered for each star count, keyed by the count. */
    private Reply tags(Call c) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        JsonObject d = new JsonObject();
        for (int star = 1; star <= 5; star++) {
            JsonArray list = new JsonArray();
            for (JsonElement t : tagsOf(star)) {
                JsonObject o = t.getAsJsonObject().deepCopy();
                o.addProperty("evaluate_rank", star);
                list.add(o);
            }
            d.add(String.valueOf(star), list);
        }
        return Reply.ok(c, d);
    }

    /** {klass_id, rank 1..5, content, tags (ids offered for that rank)}; once per report. */
    private Reply evaluate(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject r = reportOf(a, c.str("klass_id"));
        if (r == null) {
            return Reply.fail(c, "点评表不存在");
        }
        if (flag(r, "evaluated")) {
            return Reply.fail(c, "已经评价过了");
        }
        int rank = num(c.str("rank"), 0);
        if (rank < 1 || rank > 5) {
            return Reply.fail(c, "请给老师打分");
        }
        JsonArray tags = new JsonArray();
        JsonElement given = c.body.get("tags");
        if (given != null && given.isJsonArray()) {
            for (JsonElement id : given.getAsJsonArray()) {
                boolean offered = false;
                for (JsonElement t : tagsOf(rank)) {
                    offered |= str(t.getAsJsonObject(), "id").equals(id.getAsString());
                }
                if (!offered) {
                    return Reply.fail(c, "标签不存在");
                }
                tags.add(id.getAsString());
            }
        }
        String content = c.str("content");
        r.addProperty("stars", rank);
        r.addProperty("evaluated", true);
        r.addProperty("evaluate_content", content == null ? "" : content);
        r.add("evaluate_tags", tags);
        return Reply.ok(c, new JsonObject());
    }

    // ---- growth

    private List<JsonObject> growthOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("growth")) {
            if (str(e.getAsJsonObject(), "student_id").equals(str(account, "id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing(g -> g.get("months_ago").getAsInt()));
        return out;
    }

    private static YearMonth monthOf(JsonObject g) {
        return YearMonth.now().minusMonths(g.get("months_ago").getAsInt());
    }

    private JsonObject growth(JsonObject account, Call c) {
        int year = num(c.str("year"), 0), month = num(c.str("month"), 0);
        for (JsonObject g : growthOf(account)) {
            if (monthOf(g).getYear() == year && monthOf(g).getMonthValue() == month) {
                return g;
            }
        }
        return null;
    }

    private static String monthName(YearMonth ym) {
        return ym.getYear() + "年" + ym.getMonthValue() + "月学习报告";
    }

    private static String animation(YearMonth ym) {
        return FILE_BASE + "growing/" + ym + ".json";
    }

    /** The months, newest first; the current month leads as an empty row while it has no report. */
    private Reply months(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int page = Math.max(1, num(c.str("page"), 1)), size = Math.max(1, num(c.str("per_page"), 12));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> months = growthOf(a);
        if (!months.isEmpty() && months.get(0).get("months_ago").getAsInt() > 0) {
            YearMonth now = YearMonth.now();
            JsonObject o = new JsonObject();
            o.addProperty("year", now.getYear());
            o.addProperty("month", now.getMonthValue());
            o.addProperty("name", monthName(now));
            o.addProperty("description", "本月报告将在下月初生成，快去上课吧");
            o.add("image", null);
            o.add("json_image", null);
            o.addProperty("is_new", false);
            o.addProperty("is_empty", true);
            rows.add(o);
        }
        for (JsonObject g : months) {
            YearMonth ym = monthOf(g);
            JsonObject o = new JsonObject();
            o.addProperty("year", ym.getYear());
            o.addProperty("month", ym.getMonthValue());
            o.addProperty("name", monthName(ym));
            o.addProperty("description", str(g, "description"));
            o.add("image", null);
            o.addProperty("json_image", animation(ym));
            o.addProperty("is_new", !flag(g, "read"));
            o.addProperty("is_empty", false);
            rows.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", rows.size());
        return Reply.ok(c, d);
    }

    private Reply monthDetail(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject g = growth(a, c);
        if (g == null) {
            return Reply.fail(c, "报告不存在");
        }
        YearMonth ym = monthOf(g);
        JsonObject d = new JsonObject();
        d.addProperty("year", ym.getYear());
        d.addProperty("month", ym.getMonthValue());
        d.addProperty("title", str(g, "title"));
        d.addProperty("image", animation(ym));
        d.addProperty("is_new", flag(g, "read") ? 0 : 1);
        d.addProperty("description", str(g, "description"));
        d.addProperty("total_time", g.get("total_time").getAsLong());
        d.addProperty("rank", g.get("rank").getAsFloat());
        d.addProperty("gifts_num", g.get("gifts_num").getAsLong());
        d.addProperty("month_class", g.get("month_class").getAsInt());
        d.addProperty("last_month_class", g.get("last_month_class").getAsInt());
        JsonArray ranks = g.getAsJsonArray("ranks");
        for (int i = 0; i < RANKS.length; i++) {
            d.addProperty(RANKS[i], ranks.get(i).getAsInt());
        }
        d.addProperty("student_name", a.getAsJsonObject("profile").get("name").getAsString());
        d.add("avatar", a.getAsJsonObject("profile").get("avatar"));
        d.addProperty("sub_desc", str(g, "sub_desc"));
        return Reply.ok(c, d);
    }

    /** Marks the month read; answers the month and its new flag. */
    private Reply monthMark(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject g = growth(a, c);
        if (g == null) {
            return Reply.fail(c, "报告不存在");
        }
        g.addProperty("read", true);
        JsonObject d = new JsonObject();
        d.addProperty("year", monthOf(g).getYear());
        d.addProperty("month", monthOf(g).getMonthValue());
        d.addProperty("is_new", false);
        return Reply.ok(c, d);
    }

    private Reply monthShare(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject g = growth(a, c);
        if (g == null) {
            return Reply.fail(c, "报告不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", str(g, "title"));
        d.addProperty("image", FILE_BASE + "growing/" + monthOf(g) + ".png");
        d.addProperty("total_time", g.get("total_time").getAsLong());
        d.addProperty("rank", g.get("rank").getAsFloat());
        d.addProperty("gifts_num", g.get("gifts_num").getAsLong());
        d.addProperty("qrcode", "http://app-h5.example/reserve?promoter_id=" + str(a, "id"));
        return Reply.ok(c, d);
    }

    /**
     * What the empty growth page offers, from the account: a student with class reports is sent to
     * them (1); otherwise by account status, as the app's empty pages read it (0 free class not taken,
     * 2/4 a class to come, 3/7 booked, 5 classes left to book, else call the head teacher 6).
     */
    private Reply monthEmpty(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int status = a.get("account_status").getAsInt();
        int type = !reportsOf(a).isEmpty() ? 1 : status == 0 || status == 2 || status == 3 || status == 4
                || status == 5 || status == 7 ? status : 6;
        String[] msgs = {"完成第一节免费课，就能看到学习成长报告啦", "上完课后，先看看老师的点评吧", "上完这节课就能生成学习成长报告",
                "您已成功预约上课，稍后我们将联系您", "上完这节免费课就能生成学习成长报告", "剩余课节充足，约一节课吧", "呼叫班主任安排上课吧",
                "您已成功预约上课，稍后我们将联系您"};
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("msg", msgs[type]);
        JsonObject next = null;
        for (JsonObject k : ScheduleHandler.klasses(s, a)) {
            if (next == null && ScheduleHandler.end(k).isAfter(LocalDateTime.now())) {
                next = k;
            }
        }
        d.addProperty("alert", next == null ? "" : str(next, "title"));
        d.addProperty("start_date", next == null ? "" : ScheduleHandler.start(next).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        return Reply.ok(c, d);
    }

    /**
     * The month's files: "<yyyy-MM>.json" a small Lottie animation (a coloured square that pulses),
     * "<yyyy-MM>.png" the poster picture.
     */
    private Reply growingFile(Call c) throws Exception {
        String file = c.var("file");
        float hue = (file.replaceAll("\\..*", "").hashCode() & 0xff) / 255f;
        Color color = Color.getHSBColor(hue, 0.45f, 0.95f);
        if (file.endsWith(".json")) {
            String rgb = String.format(Locale.ROOT, "#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
            String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":200,\"h\":200,\"nm\":\"" + file + "\",\"ddd\":0,"
                    + "\"assets\":[],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sr\":1,\"ks\":{"
                    + "\"o\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[100],\"e\":[40],\"i\":{\"x\":[0.5],\"y\":[1]},\"o\":{\"x\":[0.5],\"y\":[0]}},"
                    + "{\"t\":15,\"s\":[40],\"e\":[100],\"i\":{\"x\":[0.5],\"y\":[1]},\"o\":{\"x\":[0.5],\"y\":[0]}},{\"t\":30}]},"
                    + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[80,80,0]},"
                    + "\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,\"sw\":160,\"sh\":160,\"sc\":\"" + rgb + "\","
                    + "\"ip\":0,\"op\":30,\"st\":0,\"bm\":0}]}";
            return Reply.json(200, new com.google.gson.JsonParser().parse(json));
        }
        if (!file.endsWith(".png")) {
            return Reply.text(404, "Not Found");
        }
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.WHITE);
        g.fillOval(40, 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
