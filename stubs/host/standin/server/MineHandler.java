// Part of the backend stand-in (not part of the app): the "mine" tab's calls. The device check
// (POST api/device_tests) keeps each account's latest answers (ear_mic_result, camera_result,
// notice_result: "1" passed, "0" failed) and, once all three are in, gives final_result (1 when
// all passed) and a message naming what failed; notices (GET api/notices) come from the seed's
// "notices". The home lists (media reports, about us) page the seed's "media_reports" and "about_us"
// 10 at a time; an entry of type 0 links to its page here (/pages/{id}), which shows its title and text.
// Their covers (/oss/covers/{name}.png) are a plain coloured PNG, one colour per name; a video
// report's link (/oss/videos/{name}) is the file of that name under stubs/media/videos/. The user
// agreement (/userAgree.html) is a plain page of the seed's "agreement" (title, date, paragraphs).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class MineHandler {

    private static final String[] STEPS = {"ear_mic_result", "camera_result", "notice_result"};
    private static final String[] NAMES = {"耳机和麦克风", "摄像头", "通知"};

    private final State s;

    private MineHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        MineHandler h = new MineHandler(s);
        r.add("POST", "/api/device_tests", h::deviceTests);
        r.add("GET", "/api/notices", c -> c.account() == null ? Reply.unauthorized(c) : Reply.ok(c, s.list("notices").deepCopy()));
        r.add("GET", "/user_zeus/api/v2/media_report/list", c -> h.page(c, "media_reports"));
        r.add("GET", "/user_zeus/api/v2/about_us/list", c -> h.page(c, "about_us"));
        r.add("GET", "/pages/{id}", h::article);
        r.add("GET", "/oss/covers/{name}", MineHandler::cover);
        r.add("GET", "/oss/videos/{name}", h::video);
        r.add("GET", "/userAgree.html", h::agreement);
    }

    private Reply page(Call c, String key) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(String.valueOf(c.str("page"))));
        } catch (NumberFormatException e) {
            return Reply.fail(c, "页码有误");
        }
        JsonArray all = s.list(key), out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            out.add(all.get(i).deepCopy());
        }
        return Reply.ok(c, out);
    }

    private Reply article(Call c) {
        for (String key : new String[]{"media_reports", "about_us"}) {
            for (JsonElement e : s.list(key)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(c.var("id"))) {
                    return Reply.bytes("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + o.get("title").getAsString() + "</title></head><body><h3>" + o.get("title").getAsString()
                            + "</h3><p>" + o.get("sub_title").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return Reply.text(404, "Not Found");
    }

    private Reply video(Call c) throws java.io.IOException {
        java.io.File f = s.media("videos/" + c.var("name"));
        return f == null ? Reply.text(404, "Not Found")
                : Reply.bytes(OssHandler.contentType(f.getName()), java.nio.file.Files.readAllBytes(f.toPath()));
    }

    private Reply agreement(Call c) {
        if (!s.data.has("agreement")) {
            return Reply.text(404, "Not Found");
        }
        JsonObject a = s.data.getAsJsonObject("agreement");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(a.get("title").getAsString()).append("</title></head><body><h3>").append(a.get("title").getAsString())
                .append("</h3><p>").append(a.get("updated").getAsString()).append("</p>");
        for (JsonElement p : a.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(p.getAsString()).append("</p>");
        }
        return Reply.bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply cover(Call c) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (c.var("name").hashCode() & 0x7f7f7f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    private Reply deviceTests(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        if (!a.has("device_test")) {
            a.add("device_test", new JsonObject());
        }
        JsonObject test = a.getAsJsonObject("device_test");
        boolean any = false;
        for (String step : STEPS) {
            String v = c.str(step);
            if (v != null) {
                if (!v.equals("0") && !v.equals("1")) {
                    return Reply.fail(c, "检测结果有误");
                }
                test.addProperty(step, v);
                any = true;
            }
        }
        if (!any) {
            return Reply.fail(c, "缺少检测结果");
        }
        JsonObject d = new JsonObject();
        StringBuilder failed = new StringBuilder();
        boolean complete = true;
        for (int i = 0; i < STEPS.length; i++) {
            if (!test.has(STEPS[i])) {
                complete = false;
            } else if (!test.get(STEPS[i]).getAsString().equals("1")) {
                failed.append(failed.length() == 0 ? "" : "、").append(NAMES[i]);
            }
        }
        if (complete) {
            d.addProperty("final_result", failed.length() == 0 ? 1 : 0);
            d.addProperty("message", failed.length() == 0
                    ? "设备检测通过\n你的设备可以正常上课了"
                    : "设备检测未通过\n" + failed + "未通过检测，请检查设置后再试");
        } else {
            d.add("final_result", null);
        }
        return Reply.ok(c, d);
    }
}
