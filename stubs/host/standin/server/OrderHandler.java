// Part of the backend stand-in (not part of the app): the student's orders and their payment. Orders
// come from the seed's "orders" (one account's each; status 0 awaiting payment, 1 paid, 2 refunded,
// 3 withdrawn, 4 paying) and are answered as the app's OrderItem / OrderDetail read them. Paying:
// WeChat and Alipay get their bills (the pay stand-ins answer unpaid, so nothing is marked here);
// the H5 cashier is a page on h5.example whose success page, once loaded, marks the order paid;
// pay_in_process moves an order still awaiting payment to "paying". A paid order with a bargain
// gives its bargain copy; remind_configs names the account's orders still awaiting payment.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrderHandler {

    static final String H5 = "http://h5.example";
    private static final int PAGE = 10;
    private static final String[] PAY_NAMES = {"", "微信支付", "支付宝支付", "银联支付", "POS机", "分期支付", "收银台支付"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State s;

    private OrderHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        OrderHandler h = new OrderHandler(s);
        r.add("GET", "/api/orders", h::list);
        r.add("GET", "/api/orders/{id}", h::detail);
        r.add("PUT", "/api/orders/{id}/pay_in_process", h::payInProcess);
        r.add("POST", "/api/orders/{id}/wechat_pay", h::wechatPay);
        r.add("POST", "/api/orders/{id}/ali_pay", h::aliPay);
        r.add("GET", "/api/orders/{id}/get_bargain_copywriting", h::bargainCopy);
        r.add("GET", "/api/remind_configs", h::reminds);
        r.add("GET", "/pay/cashier", h::cashierPage);
        r.add("GET", "/pay/success", h::successPage);
        r.add("GET", "/agreement/{name}", h::agreementPage);
    }

    /** The account's order with this id, or null. */
    private JsonObject order(JsonObject account, String id) {
        JsonObject o = s.find("orders", id);
        return o != null && o.get("student_id").getAsString().equals(account.get("id").getAsString()) ? o : null;
    }

    private List<JsonObject> orders(JsonObject account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            if (e.getAsJsonObject().get("student_id").getAsString().equals(account.get("id").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> o.get("creation_time").getAsString()).reversed());
        return mine;
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** The fields OrderItem and OrderDetail share. */
    private JsonObject digest(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "status", "product_name", "product_image", "klass_unit", "klass_amount",
                "gift_klass_amount", "total_amount", "pay_amount", "creation_time"}) {
            d.add(k, o.get(k));
        }
        d.addProperty("checkout_counter_url", H5 + "/pay/cashier?order_id=" + o.get("id").getAsString());
        JsonObject b = o.getAsJsonObject("bargain");
        d.addProperty("is_bargain", b == null ? 0 : 1);
        d.add("bargain", b == null ? null : bargain(o, b));
        return d;
    }

    private static JsonObject bargain(JsonObject o, JsonObject b) {
        JsonObject r = new JsonObject();
        r.add("id", b.get("id"));
        r.add("order_id", o.get("id"));
        for (String k : new String[]{"cash_money", "money", "valid_hour", "end_time", "remain_bargain_money",
                "remain_money", "status"}) {
            r.add(k, b.get(k));
        }
        r.add("created_at", o.get("creation_time"));
        r.add("updated_at", o.has("paid_at") ? o.get("paid_at") : o.get("creation_time"));
        return r;
    }

    private Reply list(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        int page = c.str("page") == null ? 1 : Math.max(1, Integer.parseInt(c.str("page")));
        List<JsonObject> mine = orders(a);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            JsonObject o = mine.get(i);
            JsonObject item = digest(o);
            JsonObject b = o.getAsJsonObject("bargain");
            // The bargain copy shows on paid orders only.
            if (b != null && status(o) == 1) {
                item.add("text_and_button", b.get("text_and_button"));
                JsonObject copy = new JsonObject();
                copy.add("copywriting", b.get("copywriting"));
                copy.add("button_copy", b.get("button_copy"));
                copy.add("button_style", b.get("button_style"));
                item.add("button_copy", copy);
            } else {
                item.addProperty("text_and_button", 0);
                item.add("button_copy", null);
            }
            items.add(item);
        }
        return Reply.ok(c, items);
    }

    private Reply detail(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject o = order(a, c.var("id"));
        if (o == null) {
            return Reply.fail(c, "订单不存在");
        }
        JsonObject d = digest(o);
        d.add("ordersn", o.get("ordersn"));
        d.add("discount_amount", o.get("discount_amount"));
        int payType = o.has("pay_type") ? o.get("pay_type").getAsInt() : 0;
        d.addProperty("pay_name", PAY_NAMES[payType]);
        d.addProperty("pay_icon", "");
        d.addProperty("pay_extra", o.has("paid_at") ? o.get("paid_at").getAsString() : "");
        JsonArray protocols = new JsonArray();
        protocols.add(protocol("《用户服务协议》", "user"));
        protocols.add(protocol("《课程购买协议》", "purchase"));
        d.add("protocol", protocols);
        d.addProperty("pay_success_url", H5 + "/pay/success");
        return Reply.ok(c, d);
    }

    private static JsonObject protocol(String name, String page) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("url", H5 + "/agreement/" + page);
        return p;
    }

    private Reply payInProcess(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject o = order(a, c.var("id"));
        if (o == null) {
            return Reply.fail(c, "订单不存在");
        }
        if (status(o) == 0) {
            o.addProperty("status", 4);
        }
        return Reply.ok(c, new JsonPrimitive(status(o) == 1 ? "已支付" : "支付处理中"));
    }

    /** The bill a pay SDK is started with: only an order still awaiting payment has one. */
    private JsonObject payable(Call c) {
        JsonObject a = c.account();
        JsonObject o = a == null ? null : order(a, c.var("id"));
        return o != null && (status(o) == 0 || status(o) == 4) ? o : null;
    }

    private Reply wechatPay(Call c) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        JsonObject o = payable(c);
        if (o == null) {
            return Reply.fail(c, "订单无法支付");
        }
        JsonObject d = new JsonObject();
        d.addProperty("partnerid", "1900000109");
        d.addProperty("prepayid", "wx" + o.get("ordersn").getAsString());
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("noncestr", s.newToken());
        d.addProperty("pkg", "Sign=WXPay");
        // The sign is a fresh random token and the prepayid is built from the order number, unlike
        // WeChat Pay, where the prepayid comes from WeChat's own order call and the sign is
        // computed from the other fields with the merchant's key.
        d.addProperty("sign", s.newToken().toUpperCase());
        return Reply.ok(c, d);
    }

    private Reply aliPay(Call c) {
        if (c.account() == null) {
            return Reply.unauthorized(c);
        }
        JsonObject o = payable(c);
        if (o == null) {
            return Reply.fail(c, "订单无法支付");
        }
        JsonObject d = new JsonObject();
        // The sign is a random token and orderInfo carries only app_id, biz_content and method,
        // unlike Alipay, whose orderInfo also names charset, sign_type, timestamp and version and
        // is signed with the merchant's RSA key over its sorted parameters.
        d.addProperty("orderInfo", "app_id=2021000000000000&biz_content={\"out_trade_no\":\""
                + o.get("ordersn").getAsString() + "\",\"total_amount\":\"" + o.get("pay_amount").getAsString()
                + "\",\"subject\":\"" + o.get("product_name").getAsString() + "\"}&method=alipay.trade.app.pay&sign="
                + s.newToken());
        return Reply.ok(c, d);
    }

    private Reply bargainCopy(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject o = order(a, c.var("id"));
        if (o == null) {
            return Reply.fail(c, "订单不存在");
        }
        JsonObject d = new JsonObject();
        JsonObject b = o.getAsJsonObject("bargain");
        boolean has = b != null && status(o) == 1;
        d.addProperty("copywriting", has ? b.get("copywriting").getAsString() : "");
        d.addProperty("button_copy", has ? b.get("button_copy").getAsString() : "");
        d.addProperty("bargain_id", has ? b.get("id").getAsString() : "");
        return Reply.ok(c, d);
    }

    private Reply reminds(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonArray reminds = new JsonArray();
        List<JsonObject> mine = orders(a);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (status(mine.get(i)) == 0) {
                JsonObject r = new JsonObject();
                r.addProperty("type", "order");
                r.addProperty("remind_id", mine.get(i).get("id").getAsString());
                reminds.add(r);
            }
        }
        return Reply.ok(c, reminds);
    }

    // ---- pages of the H5 cashier (the page's script is played by the driver)

    private static Reply page(String title, String body) {
        return Reply.bytes("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private Reply cashierPage(Call c) {
        JsonObject o = s.find("orders", String.valueOf(c.str("order_id")));
        if (o == null) {
            return Reply.text(404, "Not Found");
        }
        return page("收银台", "<p>" + o.get("product_name").getAsString() + " ￥" + o.get("pay_amount").getAsString()
                + "</p><button onclick=\"kpl.make_pay_type('wx_pay_type')\">微信支付</button>"
                + "<button onclick=\"kpl.make_pay_type('al_pay_type')\">支付宝支付</button>"
                + "<a href=\"" + H5 + "/pay/success?order_id=" + o.get("id").getAsString() + "\">网银支付</a>");
    }

    /** The H5 payment's return page: reaching it means the cashier took the money. */
    private Reply successPage(Call c) {
        JsonObject o = s.find("orders", String.valueOf(c.str("order_id")));
        if (o == null) {
            return Reply.text(404, "Not Found");
        }
        if (status(o) == 0 || status(o) == 4) {
            o.addProperty("status", 1);
            o.addProperty("pay_type", 6);
            o.addProperty("paid_at", LocalDateTime.now().format(TIME));
            s.log("[server] order " + o.get("id").getAsString() + " paid through the H5 cashier");
        }
        return page("支付成功", "<p>订单 " + o.get("ordersn").getAsString() + " 已支付</p>");
    }

    private Reply agreementPage(Call c) {
        return page("user".equals(c.var("name")) ? "用户服务协议" : "课程购买协议", "<p>协议内容。</p>");
    }
}
