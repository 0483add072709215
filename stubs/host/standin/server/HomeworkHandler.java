// Part of the backend stand-in (not part of the app): the student's homework from the main-class
// teacher (seed "homework": the class it was given in, title, requirement, audio, when given, and
// the teacher's reviews of each practice the student handed in). The list answers HomeworkListBean
// ({show: no homework yet, so the page offers to invite the main teacher; list}), the detail
// HomeworkDetailBean under "homework" with its "review" list; a homework counts as new until its
// detail is opened. The invite poster is a PNG drawn here. Binding a homework to a class is
// ScoreHandler's (bind_klass).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class HomeworkHandler {

    private static final int PAGE = 10;
    private static final String POSTER_BASE = "http://oss.example/posters/";

    private final State s;

    private HomeworkHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        HomeworkHandler h = new HomeworkHandler(s);
        r.add("GET", "/api/homework_list/{page}", h::list);
        r.add("GET", "/api/homework_detail/{homework_id}", h::detail);
        r.add("GET", "/user_zeus/api/v2/poster/invite/main_teacher", h::invite);
        r.add("GET", "/posters/{file}", h::poster);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject coach(State s, JsonObject hw) {
        JsonObject k = s.find("klasses", str(hw, "klass_id"));
        return k == null ? null : s.find("teachers", str(k, "teacher_id"));
    }

    private static JsonArray reviews(JsonObject hw) {
        return hw.has("reviews") ? hw.getAsJsonArray("reviews") : new JsonArray();
    }

    private static int reviewed(JsonObject hw) {
        int n = 0;
        for (JsonElement e : reviews(hw)) {
            n += str(e.getAsJsonObject(), "review") != null || str(e.getAsJsonObject(), "audio") != null ? 1 : 0;
        }
        return n;
    }

    /** A homework as HomeworkBean reads it (also the prepare page's "homework"). */
    static JsonObject homeworkBean(State s, JsonObject hw) {
        JsonObject coach = coach(s, hw);
        JsonObject o = new JsonObject();
        o.addProperty("homework_id", str(hw, "id"));
        o.addProperty("homework_name", str(hw, "title"));
        o.addProperty("homework_time", str(hw, "given"));
        o.addProperty("saas_coach_name", coach == null ? "" : str(coach, "name"));
        o.addProperty("saas_coach_avatar", coach == null ? null : str(coach, "avatar"));
        o.addProperty("saas_coach_require", str(hw, "require") == null ? "暂无主课老师要求" : str(hw, "require"));
        o.addProperty("homework_audio", str(hw, "audio"));
        return o;
    }

    private List<JsonObject> homeworkOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.list("homework");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "student_id").equals(str(account, "id"))) {
                out.add(all.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    private Reply list(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.var("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<JsonObject> all = homeworkOf(a);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            JsonObject hw = all.get(i);
            JsonObject o = homeworkBean(s, hw);
            o.addProperty("total_commit", reviews(hw).size());
            o.addProperty("total_review", reviewed(hw));
            o.addProperty("is_new", false);
            o.addProperty("is_new_home_work", !hw.has("opened"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("show", all.isEmpty());
        d.add("list", list);
        return Reply.ok(c, d);
    }

    private Reply detail(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject hw = s.find("homework", c.var("homework_id"));
        if (hw == null || !str(hw, "student_id").equals(str(a, "id"))) {
            return Reply.fail(c, "作业不存在");
        }
        hw.addProperty("opened", true);
        JsonObject o = homeworkBean(s, hw);
        String scoreId = PrepareHandler.homeworkScore(s, hw);
        JsonObject score = null;
        for (JsonElement b : s.list("books")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("scores")) {
                if (str(e.getAsJsonObject(), "id").equals(scoreId)) {
                    score = e.getAsJsonObject();
                }
            }
        }
        o.addProperty("music_name", score == null ? "" : str(score, "name"));
        o.addProperty("pics", score == null ? "" : ScoreHandler.image(score));
        o.addProperty("total_commit", reviews(hw).size());
        o.addProperty("total_review", reviewed(hw));
        JsonArray review = new JsonArray();
        for (JsonElement e : reviews(hw)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("klass_id", str(r, "klass_id"));
            item.addProperty("saas_coach_review", str(r, "review"));
            item.addProperty("saas_coach_audio", str(r, "audio"));
            item.addProperty("review_time", str(r, "at"));
            item.addProperty("is_review", str(r, "review") != null || str(r, "audio") != null);
            item.addProperty("number", r.get("number").getAsInt());
            review.add(item);
        }
        o.add("review", review);
        JsonObject d = new JsonObject();
        d.add("homework", o);
        return Reply.ok(c, d);
    }

    private Reply invite(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject d = new JsonObject();
        d.addProperty("map", POSTER_BASE + "invite-" + str(a, "id") + ".png");
        return Reply.ok(c, d);
    }

    /** The invite poster: a card with a code-like grid of squares taken from the file name. */
    private Reply poster(Call c) throws Exception {
        String file = c.var("file");
        if (!file.endsWith(".png")) {
            return Reply.text(404, "Not Found");
        }
        int w = 300, h = 420;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFFE9C9));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(75, 220, 150, 150);
        g.setColor(Color.BLACK);
        int bits = file.hashCode();
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                if (((bits >> ((x * 3 + y * 7) % 31)) & 1) == 1 || x < 3 && y < 3 || x > 6 && y < 3 || x < 3 && y > 6) {
                    g.fillRect(85 + x * 13, 230 + y * 13, 13, 13);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
