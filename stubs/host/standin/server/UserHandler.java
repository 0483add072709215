// Part of the backend stand-in (not part of the app): accounts, login and session. Account status
// as users/check_status answers it: 1 no account, 2 an account without a password, 3 one with a
// password. SMS codes (6 digits, 10 minutes, one every 60 s per number) go to the log instead of
// a phone. A login answers {token, user}; the session token is checked on "Authorization: Bearer".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class UserHandler {

    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final long CODE_INTERVAL = 60 * 1000L;

    private final State s;

    private UserHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        UserHandler h = new UserHandler(s);
        r.add("GET", "/api/users/check_status/{tel}", h::checkStatus);
        r.add("GET", "/api/telephone_codes", h::telephoneCodes);
        r.add("POST", "/api/users/verification_code", h::sendCode);
        r.add("POST", "/api/users/check_verification_code", h::checkCode);
        r.add("POST", "/api/users", h::setPassword);
        r.add("GET", "/api/users", h::profile);
        r.add("PUT", "/api/users", h::updateProfile);
        r.add("POST", "/api/users/login", h::login);
        r.add("PUT", "/api/users/reset_password", h::resetPassword);
        r.add("POST", "/api/users/logout", h::logout);
        r.add("GET", "/api/nim_token_get", h::nimToken);
        r.add("GET", "/api/v2/login/verify/mobile", h::verifyMobile);
        r.add("GET", "/student-provider/student/{token}", h::exportLogin);
        // for tests and the driver: what a phone-number auth SDK or an outside page would hand over
        r.add("POST", "/admin/phone_auth", h::adminPhoneAuth);
        r.add("POST", "/admin/export_token", h::adminExportToken);
        // the session ends on the server's side (expiry): the app's next call with it gets 401
        r.add("POST", "/admin/expire_sessions", h::adminExpireSessions);
    }

    private static String area(Call c) {
        String a = c.str("area_code");
        return a == null || a.isEmpty() ? null : a.replace("+", "");
    }

    /** The number's account key: its own area code, else the one sent, else 86. */
    private String phoneKey(Call c, String mobile) {
        JsonObject a = s.accountByPhone(area(c), mobile);
        String area = a != null ? a.get("area_code").getAsString() : area(c) != null ? area(c) : "86";
        return area + "-" + mobile;
    }

    private static boolean hasPassword(JsonObject a) {
        return a.has("password") && !a.get("password").isJsonNull() && !a.get("password").getAsString().isEmpty();
    }

    /** The user as the app's StudentBean and LoginBean.user read it. */
    static JsonObject user(JsonObject a) {
        JsonObject u = a.has("profile") ? a.getAsJsonObject("profile").deepCopy() : new JsonObject();
        u.addProperty("id", a.get("id").getAsString());
        u.addProperty("mobile", a.get("mobile").getAsString());
        u.addProperty("area_code", a.get("area_code").getAsString());
        u.addProperty("account_status", a.get("account_status").getAsInt());
        return u;
    }

    private static JsonObject loginData(JsonObject a, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user", user(a));
        return d;
    }

    private JsonObject createAccount(String phoneKey) {
        String id = s.newId("accounts");
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("area_code", phoneKey.substring(0, phoneKey.indexOf('-')));
        a.addProperty("mobile", phoneKey.substring(phoneKey.indexOf('-') + 1));
        a.addProperty("password", "");
        a.addProperty("account_status", 0);
        a.addProperty("organization", false);
        a.addProperty("have_gift", true);
        a.addProperty("nim_accid", "stu" + id);
        a.add("profile", new JsonObject());
        s.list("accounts").add(a);
        s.log("[server] new account " + id + " for " + phoneKey);
        return a;
    }

    private Reply checkStatus(Call c) {
        String tel = c.var("tel");
        JsonObject a = s.accountByPhone(area(c), tel);
        JsonObject d = new JsonObject();
        d.addProperty("mobile", tel);
        d.addProperty("area_code", a != null ? a.get("area_code").getAsString() : area(c) != null ? area(c) : "86");
        d.addProperty("status", a == null ? 1 : hasPassword(a) ? 3 : 2);
        return Reply.ok(c, d);
    }

    private Reply telephoneCodes(Call c) {
        JsonObject codes = s.data.getAsJsonObject("telephone_codes");
        JsonObject d = new JsonObject();
        JsonArray hots = new JsonArray();
        for (JsonElement hot : codes.getAsJsonArray("hots")) {
            for (JsonElement e : codes.getAsJsonArray("all")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(hot.getAsString())) {
                    hots.add(e.deepCopy());
                }
            }
        }
        d.add("hots", hots);
        d.add("all", codes.getAsJsonArray("all").deepCopy());
        return Reply.ok(c, d);
    }

    private Reply sendCode(Call c) {
        String mobile = c.str("mobile");
        String type = c.str("type");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(c, "请输入手机号");
        }
        JsonObject a = s.accountByPhone(area(c), mobile);
        if (("login".equals(type) || "reset_password".equals(type)) && a == null) {
            return Reply.fail(c, "该手机号未注册");
        }
        if ("register".equals(type) && a != null && hasPassword(a)) {
            return Reply.fail(c, "该手机号已注册，请直接登录");
        }
        if (!"login".equals(type) && !"register".equals(type) && !"reset_password".equals(type)) {
            return Reply.fail(c, "验证码类型错误");
        }
        String key = phoneKey(c, mobile);
        JsonObject last = s.sms.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.get("at").getAsLong() < CODE_INTERVAL) {
            long wait = (CODE_INTERVAL - (now - last.get("at").getAsLong()) + 999) / 1000;
            return Reply.fail(c, "验证码已发送，请" + wait + "秒后再试");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("type", type);
        sent.addProperty("at", now);
        s.sms.put(key, sent);
        s.log("[server] sms code for " + key + ": " + code + " (" + type + ")");
        return Reply.ok(c, new JsonObject());
    }

    private Reply checkCode(Call c) {
        String mobile = c.str("mobile");
        String type = c.str("type");
        String code = c.str("verificationcode");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(c, "请输入手机号");
        }
        String key = phoneKey(c, mobile);
        JsonObject sent = s.sms.get(key);
        if (sent == null || System.currentTimeMillis() - sent.get("at").getAsLong() > CODE_TTL) {
            return Reply.fail(c, "验证码已失效，请重新获取");
        }
        if (!sent.get("code").getAsString().equals(code)) {
            return Reply.fail(c, "验证码错误");
        }
        JsonObject a = s.accountByPhone(area(c), mobile);
        if ("login".equals(type)) {
            if (a == null) {
                return Reply.fail(c, "该手机号未注册");
            }
            s.sms.remove(key);
            return Reply.ok(c, loginData(a, s.newSession(a)));
        } else if ("register".equals(type)) {
            s.sms.remove(key);
            if (a == null) {
                a = createAccount(key);
            }
            return Reply.ok(c, loginData(a, s.newSession(a)));
        } else if ("reset_password".equals(type)) {
            if (a == null) {
                return Reply.fail(c, "该手机号未注册");
            }
            s.sms.remove(key);
            String id = a.get("id").getAsString();
            s.resets.put(id, System.currentTimeMillis());
            if (c.header("device_id") != null) {
                s.deviceResets.put(c.header("device_id"), id);
            }
            return Reply.ok(c, new JsonObject());
        }
        return Reply.fail(c, "验证码类型错误");
    }

    private Reply setPassword(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String password = c.str("password");
        if (password == null || password.length() < 6) {
            return Reply.fail(c, "密码至少6位");
        }
        a.addProperty("password", password);
        JsonObject d = loginData(a, c.token());
        d.addProperty("have_gift", a.get("have_gift").getAsBoolean());
        d.addProperty("account_status", a.get("account_status").getAsInt());
        return Reply.ok(c, d);
    }

    private Reply profile(Call c) {
        JsonObject a = c.account();
        return a == null ? Reply.unauthorized(c) : Reply.ok(c, user(a));
    }

    private Reply updateProfile(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject in = c.obj("user");
        if (in == null) {
            return Reply.fail(c, "缺少资料");
        }
        String name = str(in, "name");
        String birth = str(in, "birth_on");
        int sex = in.has("sex") && !in.get("sex").isJsonNull() ? in.get("sex").getAsInt() : 0;
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(c, "请填写昵称");
        }
        if (sex != 1 && sex != 2) {
            return Reply.fail(c, "请选择性别");
        }
        if (birth == null || !isDate(birth)) {
            return Reply.fail(c, "请填写正确的生日");
        }
        JsonObject p = a.getAsJsonObject("profile");
        p.addProperty("name", name.trim());
        p.addProperty("sex", sex);
        p.addProperty("birth_on", birth);
        String avatar = str(in, "avatar");
        if (avatar != null && !avatar.isEmpty()) {
            // the app sends the storage key's path; the profile answers it as a full address on the storage host
            p.addProperty("avatar", avatar.startsWith("/") ? "https://p.oss.storage.example" + avatar : avatar);
        }
        return Reply.ok(c, user(a));
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean isDate(String d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(d) != null && d.length() == 10;
        } catch (ParseException e) {
            return false;
        }
    }

    private Reply login(Call c) {
        String mobile = c.str("mobile");
        String password = c.str("password");
        JsonObject a = mobile == null ? null : s.accountByPhone(area(c), mobile);
        if (a == null) {
            return Reply.fail(c, "该手机号未注册");
        }
        if (!hasPassword(a)) {
            return Reply.fail(c, "尚未设置密码，请使用验证码登录");
        }
        if (!a.get("password").getAsString().equals(password)) {
            return Reply.fail(c, "密码错误");
        }
        return Reply.ok(c, loginData(a, s.newSession(a)));
    }

    private Reply resetPassword(Call c) {
        JsonObject a = c.account();
        if (a == null && c.header("device_id") != null && s.deviceResets.containsKey(c.header("device_id"))) {
            a = s.accountById(s.deviceResets.get(c.header("device_id")));
        }
        Long checked = a == null ? null : s.resets.get(a.get("id").getAsString());
        if (checked == null || System.currentTimeMillis() - checked > CODE_TTL) {
            return Reply.fail(c, "请先验证手机号");
        }
        String password = c.str("newpassword");
        if (password == null || password.length() < 6) {
            return Reply.fail(c, "密码至少6位");
        }
        a.addProperty("password", password);
        s.resets.remove(a.get("id").getAsString());
        s.deviceResets.values().remove(a.get("id").getAsString());
        return Reply.ok(c, new JsonObject());
    }

    private Reply logout(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        s.tokens.remove(c.token());
        return Reply.ok(c, new JsonObject());
    }

    private Reply nimToken(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String accid = a.get("nim_accid").getAsString();
        String token = s.newToken();
        s.nimTokens.put(accid, token);
        JsonObject d = new JsonObject();
        d.addProperty("nim_accid", accid);
        d.addProperty("nim_token", token);
        return Reply.ok(c, d);
    }

    private Reply verifyMobile(Call c) {
        String mobile = c.str("mobile");
        String key = mobile == null ? null : s.phoneAuth.get(c.str("access_code"));
        if (key == null || !key.endsWith("-" + mobile)) {
            return Reply.fail(c, "本机号码校验失败");
        }
        s.phoneAuth.remove(c.str("access_code"));
        String area = key.substring(0, key.indexOf('-'));
        JsonObject a = s.accountByPhone(area, mobile);
        if (a == null) {
            a = createAccount(key);
        }
        return Reply.ok(c, loginData(a, s.newSession(a)));
    }

    private Reply exportLogin(Call c) {
        String id = s.exportTokens.remove(c.var("token"));
        JsonObject a = id == null ? null : s.accountById(id);
        if (a == null) {
            return Reply.fail(c, "登录凭证无效或已使用");
        }
        return Reply.ok(c, loginData(a, s.newSession(a)));
    }

    private Reply adminPhoneAuth(Call c) {
        String code = s.newToken();
        s.phoneAuth.put(code, phoneKey(c, c.str("mobile")));
        JsonObject d = new JsonObject();
        d.addProperty("access_code", code);
        return Reply.json(200, d);
    }

    private Reply adminExportToken(Call c) {
        JsonObject a = s.accountByPhone(area(c), c.str("mobile"));
        if (a == null) {
            return Reply.json(404, new JsonObject());
        }
        String token = s.newToken();
        s.exportTokens.put(token, a.get("id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        return Reply.json(200, d);
    }

    private Reply adminExpireSessions(Call c) {
        JsonObject a = s.accountByPhone(area(c), c.str("mobile"));
        if (a == null) {
            return Reply.json(404, new JsonObject());
        }
        s.tokens.values().removeIf(id -> id.equals(a.get("id").getAsString()));
        s.log("[server] sessions of " + a.get("id").getAsString() + " expired");
        return Reply.json(200, new JsonObject());
    }
}
