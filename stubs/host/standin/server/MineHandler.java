// Part of the backend stand-in (not part of the app): the "mine" tab's calls. The device check
// (POST api/device_tests) keeps each account's latest answers (ear_mic_result, camera_result,
// notice_result: "1" passed, "0" failed) and, once all three are in, gives final_result (1 when
// all passed) and a message naming what failed; notices (GET api/notices) come from the seed's
// "notices".
package standin.server;

import com.google.gson.JsonObject;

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
