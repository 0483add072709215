// Part of the backend stand-in (not part of the app): the score library. Books come from the seed's
// "books" (each with its scores and their page images), the student's own uploads from
// "score_uploads", the scores chosen for a class from "chosen_scores" (30 at most per class) and the
// homework bound to a class from "bound_homework". Answers are the fields the app's score beans read:
// a book {id, name, author, cover}, a score {id, book_id, student_id, name, book_name, image (page
// urls joined by ';'), can_choose (not yet chosen for the class asked about), type 0}. Page images
// are small PNGs drawn here (staff lines on a colour taken from the file name).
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
import java.util.Locale;

import javax.imageio.ImageIO;

final class ScoreHandler {

    static final int MAX_CHOSEN = 30;
    private static final String IMAGE_BASE = "http://oss.example/";
    private static final int BOOK_PAGE = 10;
    private static final int UPLOAD_PAGE = 10;
    private static final int SUGGESTIONS = 5;

    private final State s;

    private ScoreHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        ScoreHandler h = new ScoreHandler(s);
        r.add("GET", "/user_zeus/api/v2/book/index", h::index);
        r.add("GET", "/user_zeus/api/v2/book/book_list", c -> h.bookPage(c, false));
        r.add("GET", "/user_zeus/api/v2/book/most_use_book_list", c -> h.bookPage(c, true));
        r.add("GET", "/user_zeus/api/v2/book/myself_scores", h::uploads);
        r.add("POST", "/user_zeus/api/v2/book/del_myself_scores", h::deleteUploads);
        r.add("GET", "/api/books/scores/{book_id}", h::bookScores);
        r.add("GET", "/api/v2/scores/{score_id}", h::score);
        r.add("GET", "/api/scores/{score_id}", h::stave);
        r.add("GET", "/api/v2/search/scores", h::searchScores);
        r.add("GET", "/api/v2/search/books", h::searchBooks);
        r.add("GET", "/api/v2/search/suggestion", h::suggestion);
        r.add("GET", "/api/v2/search", h::search);
        r.add("POST", "/api/scores/choose", h::choose);
        r.add("PUT", "/api/scores/cancel_choose", h::cancelChoose);
        r.add("PUT", "/api/bind_klass/{klass_id}", h::bindKlass);
        r.add("GET", "/scores/{file}", h::image);
    }

    // ---- model

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(String v, int def) {
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean matches(String text, String keyword) {
        return text != null && keyword != null && !keyword.isEmpty()
                && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private List<JsonObject> books(boolean commonOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("books")) {
            JsonObject b = e.getAsJsonObject();
            if (!commonOnly || (b.has("common") && b.get("common").getAsBoolean())) {
                out.add(b);
            }
        }
        return out;
    }

    private static JsonObject bookBean(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(b, "id"));
        o.addProperty("name", str(b, "name"));
        o.addProperty("author", str(b, "author"));
        o.addProperty("cover", str(b, "cover"));
        return o;
    }

    private List<JsonObject> uploadsOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("score_uploads")) {
            if (e.getAsJsonObject().get("student_id").getAsString().equals(account.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Every library score with its book ({score, book}), in seed order. */
    private List<JsonObject[]> libraryScores() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject b : books(false)) {
            for (JsonElement e : b.getAsJsonArray("scores")) {
                out.add(new JsonObject[]{e.getAsJsonObject(), b});
            }
        }
        return out;
    }

    /** A library score or one of the student's uploads ({score, book or null}). */
    private JsonObject[] findScore(JsonObject account, String id) {
        for (JsonObject[] sb : libraryScores()) {
            if (str(sb[0], "id").equals(id)) {
                return sb;
            }
        }
        for (JsonObject u : uploadsOf(account)) {
            if (str(u, "id").equals(id)) {
                return new JsonObject[]{u, null};
            }
        }
        return null;
    }

    private boolean chosen(JsonObject account, String klassId, String scoreId) {
        for (JsonElement e : s.list("chosen_scores")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("student_id").getAsString().equals(account.get("id").getAsString())
                    && c.get("klass_id").getAsString().equals(klassId) && c.get("score_id").getAsString().equals(scoreId)) {
                return true;
            }
        }
        return false;
    }

    private int chosenCount(String klassId) {
        int n = 0;
        for (JsonElement e : s.list("chosen_scores")) {
            n += e.getAsJsonObject().get("klass_id").getAsString().equals(klassId) ? 1 : 0;
        }
        return n;
    }

    static String image(JsonObject score) {
        List<String> urls = new ArrayList<>();
        for (JsonElement p : score.getAsJsonArray("pages")) {
            urls.add(IMAGE_BASE + p.getAsString());
        }
        return String.join(";", urls);
    }

    private JsonObject scoreBean(JsonObject account, JsonObject[] sb, String klassId) {
        JsonObject score = sb[0], book = sb[1];
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(score, "id")));
        o.addProperty("book_id", book == null ? null : str(book, "id"));
        o.addProperty("student_id", book == null ? str(score, "student_id") : null);
        o.addProperty("name", str(score, "name"));
        o.addProperty("book_name", book == null ? "我的上传" : str(book, "name"));
        o.addProperty("image", image(score));
        o.addProperty("can_choose", klassId == null || klassId.isEmpty() || !chosen(account, klassId, str(score, "id")));
        o.addProperty("type", 0);
        return o;
    }

    private List<JsonObject> scoreBeans(JsonObject account, List<JsonObject[]> list, String klassId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] sb : list) {
            out.add(scoreBean(account, sb, klassId));
        }
        return out;
    }

    private List<JsonObject[]> uploadPairs(JsonObject account) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject u : uploadsOf(account)) {
            out.add(new JsonObject[]{u, null});
        }
        return out;
    }

    // ---- library

    private Reply index(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String klassId = c.str("klass_id");
        JsonArray sections = new JsonArray();
        List<JsonObject> all = books(false), common = books(true);
        List<JsonObject> uploads = scoreBeans(a, uploadPairs(a), klassId);
        sections.add(section("books", "全部书籍", all.size(), bookBeans(page(all, 1, BOOK_PAGE))));
        sections.add(section("most_use_books", "常用书籍", common.size(), bookBeans(page(common, 1, BOOK_PAGE))));
        sections.add(section("myself_scores", "我的上传", uploads.size(), array(page(uploads, 1, UPLOAD_PAGE))));
        return Reply.ok(c, sections);
    }

    private static JsonObject section(String type, String title, int total, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("total", total);
        o.add("list", list);
        return o;
    }

    private static JsonArray bookBeans(List<JsonObject> books) {
        JsonArray a = new JsonArray();
        for (JsonObject b : books) {
            a.add(bookBean(b));
        }
        return a;
    }

    private Reply bookPage(Call c, boolean commonOnly) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        return Reply.ok(c, bookBeans(page(books(commonOnly), num(c.str("page"), 1), BOOK_PAGE)));
    }

    private Reply uploads(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        List<JsonObject> all = scoreBeans(a, uploadPairs(a), c.str("klass_id"));
        return Reply.ok(c, array(page(all, num(c.str("page"), 1), UPLOAD_PAGE)));
    }

    private Reply deleteUploads(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonElement ids = c.body.get("score_ids");
        if (ids == null || !ids.isJsonArray()) {
            return Reply.fail(c, "没有要删除的乐谱");
        }
        List<String> gone = new ArrayList<>();
        ids.getAsJsonArray().forEach(e -> gone.add(e.getAsString()));
        JsonArray uploads = s.list("score_uploads");
        for (int i = uploads.size() - 1; i >= 0; i--) {
            JsonObject u = uploads.get(i).getAsJsonObject();
            if (u.get("student_id").getAsString().equals(a.get("id").getAsString()) && gone.contains(str(u, "id"))) {
                uploads.remove(i);
            }
        }
        JsonArray chosen = s.list("chosen_scores");
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (gone.contains(chosen.get(i).getAsJsonObject().get("score_id").getAsString())) {
                chosen.remove(i);
            }
        }
        return Reply.ok(c, null);
    }

    private Reply bookScores(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject book = s.find("books", c.var("book_id"));
        if (book == null) {
            return Reply.fail(c, "书本不存在");
        }
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonElement e : book.getAsJsonArray("scores")) {
            list.add(new JsonObject[]{e.getAsJsonObject(), book});
        }
        return Reply.ok(c, array(scoreBeans(a, list, c.str("klass_id"))));
    }

    private Reply score(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject[] sb = findScore(a, c.var("score_id"));
        return sb == null ? Reply.fail(c, "乐谱不存在") : Reply.ok(c, scoreBean(a, sb, c.str("klass_id")));
    }

    /** The stave pages' read (NetUtil): the page urls and the voice file's key. */
    private Reply stave(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject[] sb = findScore(a, c.var("score_id"));
        if (sb == null) {
            return Reply.fail(c, "乐谱不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(sb[0], "id"));
        o.addProperty("name", str(sb[0], "name"));
        o.addProperty("image", image(sb[0]));
        o.addProperty("audio", str(sb[0], "audio"));
        return Reply.ok(c, o);
    }

    // ---- search

    private List<JsonObject[]> scoreHits(String keyword, String bookId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject[] sb : libraryScores()) {
            if ((bookId == null || bookId.isEmpty() || bookId.equals(str(sb[1], "id"))) && matches(str(sb[0], "name"), keyword)) {
                out.add(sb);
            }
        }
        return out;
    }

    private List<JsonObject> bookHits(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books(false)) {
            if (matches(str(b, "name"), keyword) || matches(str(b, "author"), keyword)) {
                out.add(b);
            }
        }
        return out;
    }

    private Reply searchScores(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        List<JsonObject[]> hits = scoreHits(c.str("keyword"), c.str("book_id"));
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.add("list", array(scoreBeans(a, page(hits, num(c.str("page"), 1), num(c.str("per_page"), 20)), c.str("klass_id"))));
        return Reply.ok(c, o);
    }

    private Reply searchBooks(Call c) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        List<JsonObject> hits = bookHits(c.str("keyword"));
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.add("list", bookBeans(page(hits, num(c.str("page"), 1), num(c.str("per_page"), 20))));
        return Reply.ok(c, o);
    }

    private Reply suggestion(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String keyword = c.str("keyword");
        JsonObject o = new JsonObject();
        o.add("books", bookBeans(page(bookHits(keyword), 1, SUGGESTIONS)));
        o.add("scores", array(scoreBeans(a, page(scoreHits(keyword, null), 1, SUGGESTIONS), null)));
        return Reply.ok(c, o);
    }

    private Reply search(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String keyword = c.str("keyword");
        int perPage = num(c.str("per_page"), 10);
        List<JsonObject> books = bookHits(keyword);
        List<JsonObject[]> scores = scoreHits(keyword, null);
        JsonObject o = new JsonObject();
        o.add("books", bookBeans(page(books, 1, perPage)));
        o.addProperty("book_size", books.size());
        o.add("scores", array(scoreBeans(a, page(scores, 1, perPage), null)));
        o.addProperty("score_size", scores.size());
        return Reply.ok(c, o);
    }

    // ---- choosing for a class

    private Reply choose(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String klassId = c.str("klass_id"), scoreId = c.str("score_id");
        if (klassId == null || s.find("klasses", klassId) == null) {
            return Reply.fail(c, "课程不存在");
        }
        if (scoreId == null || findScore(a, scoreId) == null) {
            return Reply.fail(c, "乐谱不存在");
        }
        if (chosen(a, klassId, scoreId)) {
            return Reply.fail(c, "乐谱已添加");
        }
        if (chosenCount(klassId) >= MAX_CHOSEN) {
            return Reply.fail(c, "最多只能添加" + MAX_CHOSEN + "首乐谱");
        }
        JsonObject e = new JsonObject();
        e.addProperty("student_id", a.get("id").getAsString());
        e.addProperty("klass_id", klassId);
        e.addProperty("score_id", scoreId);
        s.list("chosen_scores").add(e);
        return Reply.ok(c, null);
    }

    private Reply cancelChoose(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String klassId = c.str("klass_id"), scoreId = c.str("score_id");
        JsonArray chosen = s.list("chosen_scores");
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject e = chosen.get(i).getAsJsonObject();
            if (e.get("student_id").getAsString().equals(a.get("id").getAsString())
                    && e.get("klass_id").getAsString().equals(klassId) && e.get("score_id").getAsString().equals(scoreId)) {
                chosen.remove(i);
                return Reply.ok(c, null);
            }
        }
        return Reply.fail(c, "乐谱未添加");
    }

    /** bind_type "1" binds the homework (and its scores) to the class, "0" unbinds it. */
    private Reply bindKlass(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String klassId = c.var("klass_id"), homeworkId = c.str("homework_id");
        JsonObject hw = homeworkId == null ? null : s.find("homework", homeworkId);
        if (s.find("klasses", klassId) == null || hw == null) {
            return Reply.fail(c, "作业或课程不存在");
        }
        JsonArray bound = s.list("bound_homework");
        for (int i = bound.size() - 1; i >= 0; i--) {
            JsonObject e = bound.get(i).getAsJsonObject();
            if (e.get("klass_id").getAsString().equals(klassId) && e.get("homework_id").getAsString().equals(homeworkId)) {
                bound.remove(i);
            }
        }
        if ("1".equals(c.str("bind_type"))) {
            JsonObject e = new JsonObject();
            e.addProperty("klass_id", klassId);
            e.addProperty("homework_id", homeworkId);
            bound.add(e);
        }
        return Reply.ok(c, null);
    }

    // ---- page images

    private Reply image(Call c) throws Exception {
        String file = c.var("file");
        if (!file.endsWith(".png")) {
            return Reply.text(404, "Not Found");
        }
        int w = 120, h = 160;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((file.hashCode() & 0xff) / 255f, 0.25f, 1f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        for (int staff = 0; staff < 3; staff++) {
            for (int line = 0; line < 5; line++) {
                int y = 20 + staff * 48 + line * 5;
                g.drawLine(8, y, w - 8, y);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
