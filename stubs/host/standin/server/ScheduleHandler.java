// Part of the backend stand-in (not part of the app): the student's schedule and the free-trial
// booking. Classes come from the seed's "klasses" (day relative to today, local start time, length
// in minutes, teacher) and are answered as the app's ScheduleBean reads them ({coach, klass}); the
// month calendar (klass/node) counts them per day. A booking ("appointments" section, one per
// student) takes one of the next 7 days and moves the account to status 3 (booked). "Call the head
// teacher" records the call and answers what the dialog shows; a second call within 10 minutes is
// told to wait. The operator's side: /admin/klass/time?klass_id=&minutes= moves a class to start
// that many minutes from now (negative: it is running), keeping its length.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ScheduleHandler {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int BOOKING_DAYS = 7;
    private static final int OLD_LIST_PAGE = 10;
    private static final long CALL_AGAIN = 10 * 60 * 1000L;

    private final State s;

    private ScheduleHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        ScheduleHandler h = new ScheduleHandler(s);
        r.add("GET", "/user_core/api/v2/klass/node", h::node);
        r.add("GET", "/user_core/api/v2/klass/list", h::list);
        r.add("GET", "/api/klasses/list/{page}", h::oldList);
        r.add("GET", "/api/appointments/create", h::bookingDates);
        r.add("POST", "/api/appointments", h::book);
        r.add("GET", "/api/appointments", h::appointment);
        r.add("GET", "/user_zeus/api/v2/teacher/call", h::callTeacher);
        r.add("POST", "/admin/klass/time", h::move);
    }

    /** klass_id, minutes: the class now starts that many minutes from now (to the minute). */
    private Reply move(Call c) {
        JsonObject k = c.str("klass_id") == null ? null : s.find("klasses", c.str("klass_id"));
        long minutes;
        try {
            minutes = Long.parseLong(String.valueOf(c.str("minutes")));
        } catch (NumberFormatException e) {
            return Reply.text(400, "minutes is needed");
        }
        if (k == null) {
            return Reply.text(400, "klass_id is needed");
        }
        LocalDateTime at = LocalDateTime.now().plusMinutes(minutes);
        k.addProperty("day", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), at.toLocalDate()));
        k.addProperty("time", at.format(DateTimeFormatter.ofPattern("HH:mm")));
        s.log("[server] klass " + k.get("id").getAsString() + " now starts " + start(k));
        return Reply.json(200, k);
    }

    // ---- classes

    static LocalDateTime start(JsonObject k) {
        return LocalDate.now().plusDays(k.get("day").getAsInt()).atTime(LocalTime.parse(k.get("time").getAsString()));
    }

    static LocalDateTime end(JsonObject k) {
        return start(k).plusMinutes(k.get("minutes").getAsInt());
    }

    static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    /** The student's classes, earliest first. */
    static List<JsonObject> klasses(State s, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("klasses")) {
            if (e.getAsJsonObject().get("student_id").getAsString().equals(account.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing(ScheduleHandler::start));
        return out;
    }

    /** A class as the app's ScheduleBean reads it: {coach {name, avatar}, klass {...}}. */
    static JsonObject scheduleBean(State s, JsonObject k, int sorting) {
        LocalDateTime start = start(k), end = end(k), now = LocalDateTime.now();
        JsonObject teacher = s.find("teachers", k.get("teacher_id").getAsString());
        JsonObject coach = new JsonObject();
        coach.addProperty("name", teacher == null ? "" : teacher.get("name").getAsString());
        coach.add("avatar", teacher == null ? null : teacher.get("avatar"));

        boolean prepared = false;
        for (JsonElement e : s.list("chosen_scores")) {
            prepared |= e.getAsJsonObject().get("klass_id").getAsString().equals(k.get("id").getAsString());
        }
        long days = LocalDate.now().until(start.toLocalDate(), java.time.temporal.ChronoUnit.DAYS);
        String toToday = now.isAfter(end) || "finished".equals(k.get("status").getAsString()) ? "已结束"
                : !now.isBefore(start) ? "已开始" : days == 0 ? "今天" : days == 1 ? "明天" : days + "天后";
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        ZoneId zone = ZoneId.systemDefault();

        JsonObject klass = new JsonObject();
        klass.addProperty("id", k.get("id").getAsString());
        klass.addProperty("isPrepare", prepared);
        klass.addProperty("sorting", sorting);
        klass.addProperty("status", "已结束".equals(toToday) ? 2 : "已开始".equals(toToday) ? 1 : 0);
        klass.addProperty("title", k.get("title").getAsString());
        klass.addProperty("toToday", toToday);
        klass.addProperty("type", k.get("type").getAsInt());
        klass.addProperty("week", week(start.toLocalDate()));
        klass.addProperty("blockPeriod", start.format(hm) + "-" + end.format(hm));
        klass.addProperty("startDate", start.toLocalDate().toString());
        klass.addProperty("start_ts", String.valueOf(start.atZone(zone).toEpochSecond()));
        klass.addProperty("end_ts", String.valueOf(end.atZone(zone).toEpochSecond()));
        klass.addProperty("is_multi", k.get("multi").getAsBoolean() ? 1 : 0);

        JsonObject bean = new JsonObject();
        bean.add("coach", coach);
        bean.add("klass", klass);
        return bean;
    }

    /** "2026-3-5" or "2026-03-05". */
    private static LocalDate date(String s) {
        String[] p = s.trim().split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static JsonObject listOf(List<JsonObject> beans, int total) {
        JsonArray list = new JsonArray();
        beans.forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", total);
        return d;
    }

    /**
     * start_date: the classes of that day; page_size alone: the next classes not yet over (the
     * first is the latest class).
     */
    private Reply list(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String day = c.str("start_date");
        String size = c.str("page_size");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject k : klasses(s, a)) {
            if (day != null ? start(k).toLocalDate().equals(date(day)) : end(k).isAfter(LocalDateTime.now())) {
                found.add(k);
            }
        }
        int total = found.size();
        if (size != null && Integer.parseInt(size) < found.size()) {
            found = found.subList(0, Integer.parseInt(size));
        }
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject k : found) {
            beans.add(scheduleBean(s, k, beans.size() + 1));
        }
        return Reply.ok(c, listOf(beans, total));
    }

    /**
     * The month ym ("2026-03"): classes per day, their number, this week's class minutes, the
     * last 7 days' class minutes (chart) and the average of the stars given (ranting).
     */
    private Reply node(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String ym = c.str("ym");
        if (ym == null || !ym.matches("\\d{4}-\\d{1,2}")) {
            return Reply.fail(c, "参数错误");
        }
        LocalDate first = date(ym + "-1");
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(DayOfWeek.MONDAY);
        JsonObject node = new JsonObject();
        int monthNum = 0, weekMinutes = 0;
        int[] chartMinutes = new int[7];
        for (JsonObject k : klasses(s, a)) {
            LocalDate d = start(k).toLocalDate();
            int minutes = k.get("minutes").getAsInt();
            if (d.getYear() == first.getYear() && d.getMonth() == first.getMonth()) {
                monthNum++;
                String key = d.toString();
                int count = node.has(key) ? node.getAsJsonObject(key).get("count").getAsInt() : 0;
                JsonObject n = new JsonObject();
                n.addProperty("count", count + 1);
                node.add(key, n);
            }
            if (!d.isBefore(weekStart) && d.isBefore(weekStart.plusDays(7))) {
                weekMinutes += minutes;
            }
            long back = d.until(today, java.time.temporal.ChronoUnit.DAYS);
            if (back >= 0 && back < 7 && end(k).isBefore(LocalDateTime.now())) {
                chartMinutes[(int) (6 - back)] += minutes;
            }
        }
        JsonArray chart = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("date", today.minusDays(6 - i).toString());
            p.addProperty("time", chartMinutes[i]);
            chart.add(p);
        }
        int stars = 0, rated = 0;
        for (JsonElement e : s.list("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("student_id").getAsString().equals(a.get("id").getAsString()) && r.get("stars").getAsInt() > 0) {
                stars += r.get("stars").getAsInt();
                rated++;
            }
        }
        JsonObject d = new JsonObject();
        d.add("chart", chart);
        d.add("node", node);
        d.addProperty("month_klass_num", monthNum);
        d.addProperty("ranting", rated == 0 ? 0f : (float) stars / rated);
        d.addProperty("week_klass_minite", weekMinutes);
        d.addProperty("subscribe", appointmentOf(a) != null);
        return Reply.ok(c, d);
    }

    /** The old list: the classes not yet over, 10 a page from page 1. */
    private Reply oldList(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int page = Integer.parseInt(c.var("page"));
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject k : klasses(s, a)) {
            if (end(k).isAfter(LocalDateTime.now())) {
                open.add(k);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * OLD_LIST_PAGE; i >= 0 && i < Math.min(open.size(), page * OLD_LIST_PAGE); i++) {
            list.add(scheduleBean(s, open.get(i), i + 1));
        }
        return Reply.ok(c, list);
    }

    // ---- free trial booking

    private JsonObject appointmentOf(JsonObject account) {
        for (JsonElement e : s.list("appointments")) {
            if (e.getAsJsonObject().get("student_id").getAsString().equals(account.get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String datetime(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + week(d);
    }

    /** The days that can be booked: the next 7, from tomorrow. */
    private Reply bookingDates(Call c) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        JsonArray days = new JsonArray();
        for (int i = 1; i <= BOOKING_DAYS; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            JsonObject o = new JsonObject();
            o.addProperty("date", d.toString());
            o.addProperty("format", d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + week(d));
            days.add(o);
        }
        return Reply.ok(c, days);
    }

    private Reply book(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String day = c.str("start_date");
        LocalDate d;
        try {
            d = date(day);
        } catch (RuntimeException e) {
            return Reply.fail(c, "请选择预约日期");
        }
        long ahead = LocalDate.now().until(d, java.time.temporal.ChronoUnit.DAYS);
        if (ahead < 1 || ahead > BOOKING_DAYS) {
            return Reply.fail(c, "该日期不可预约");
        }
        JsonObject ap = appointmentOf(a);
        if (ap == null) {
            ap = new JsonObject();
            ap.addProperty("student_id", a.get("id").getAsString());
            s.list("appointments").add(ap);
        }
        ap.addProperty("date", d.toString());
        a.addProperty("account_status", 3);
        s.log("[server] free trial booked by " + a.get("id").getAsString() + " on " + d);
        JsonObject o = new JsonObject();
        o.addProperty("datetime", datetime(d));
        return Reply.ok(c, o);
    }

    private Reply appointment(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject ap = appointmentOf(a);
        if (ap == null) {
            return Reply.fail(c, "您还没有预约体验课");
        }
        JsonObject o = new JsonObject();
        o.addProperty("datetime", datetime(LocalDate.parse(ap.get("date").getAsString())));
        return Reply.ok(c, o);
    }

    // ---- call the head teacher

    /** type "schedule" (arrange classes) or "buy"; answers {type, title, message, alert}. */
    private Reply callTeacher(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        String type = c.str("type");
        if (!"schedule".equals(type) && !"buy".equals(type)) {
            return Reply.fail(c, "参数错误");
        }
        long now = System.currentTimeMillis();
        boolean again = false;
        for (JsonObject e : s.events) {
            again |= "teacher_call".equals(e.get("kind").getAsString()) && now - e.get("at").getAsLong() < CALL_AGAIN
                    && e.getAsJsonObject("body").get("student_id").getAsString().equals(a.get("id").getAsString());
        }
        String mobile = a.get("mobile").getAsString();
        String masked = mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        JsonObject d = new JsonObject();
        if (again) {
            d.addProperty("type", 2);
            d.addProperty("title", "已经呼叫过班主任了");
            d.addProperty("message", "班主任会尽快给您回电，请耐心等待");
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("student_id", a.get("id").getAsString());
            body.addProperty("type", type);
            s.event("teacher_call", body);
            s.log("[server] head teacher called by " + a.get("id").getAsString() + " (" + type + ")");
            d.addProperty("type", "buy".equals(type) ? 1 : 0);
            d.addProperty("title", "已为您呼叫班主任");
            d.addProperty("message", "buy".equals(type) ? "班主任将在10分钟内联系您购课" : "班主任将在10分钟内联系您安排上课");
        }
        d.addProperty("alert", "请保持手机" + masked + "畅通");
        return Reply.ok(c, d);
    }
}
