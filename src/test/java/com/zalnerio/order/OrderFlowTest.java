/*
 * Drives the order module's screens and router services under Robolectric against the HTTP server
 * that AppSession logs into, checking both what the UI shows and what the server records. Before
 * each test the session logs in again and the shared use-case cache is emptied by reflection, so
 * one test's OrderUseCase state cannot leak into the next. Screens are opened through open, which
 * keeps their controllers so closeScreens can destroy them afterwards. Loads finish
 * asynchronously, so the tests poll with AppSession.waitFor. serverOrder reads an order directly
 * over OkHttp to confirm its status on the server. Preferences such as payOrderId are set before
 * opening the screens that read them.
 */
package com.zalnerio.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.common.arouter.DataRouterService;
import com.zalnerio.common.arouter.NotificationRouterService;
import com.zalnerio.order.alipay.AlipayActivity;
import com.zalnerio.order.databinding.ActivityOrderDetailBinding;
import com.zalnerio.order.databinding.ItemOrderDigestBinding;
import com.zalnerio.order.databinding.OrderPayResultBinding;
import com.zalnerio.order.event.OrderPayResultEvent;
import com.zalnerio.order.ui.CashierDeskActivity;
import com.zalnerio.order.ui.OrderDetailActivity;
import com.zalnerio.order.ui.OrderListActivity;
import com.zalnerio.order.ui.PayResultActivity;
import com.zalnerio.student.wxapi.WXPayEntryActivity;
import com.zalnerio.util.storage.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AppSession;

/**
 * Orders and payment against the backend stand-in: the student of 13800000001 has a paid
 * order with a bargain (8001), two awaiting payment (8002, 8005), a refunded (8003) and a withdrawn
 * one (8004).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    /**
     * Root of the server's API, used only by serverOrder for direct reads of one order.
     */
    private static final String API = "http://user.api.example/api/";

    @Before
    public void logIn() throws Exception {
        // Every test starts logged in as the seeded student whose orders the class's assertions
        // describe.
        AppSession.login("13800000001", "123456");
        closeSharedUseCases();
    }

    /**
     * The app shares one use case per class (UseCaseFlyweightFactory, a static) until its last
     * holder goes; router services of earlier tests never go, so the OrderUseCase would stay open
     * with what it read then (payOrderId, latestOrderId). Close them, so that this test's screens
     * open it afresh.
     */
    @SuppressWarnings("unchecked")
    private static void closeSharedUseCases() throws Exception {
        // The factory's map is reached by reflection; field.get(null) works because buffer is a
        // static field.
        Class<?> factory = Class.forName("com.zalnerio.base.model.usecase.UseCaseFlyweightFactory");
        java.lang.reflect.Field field = factory.getDeclaredField("buffer");
        field.setAccessible(true);
        java.util.Map<String, Object> buffer = (java.util.Map<String, Object>) field.get(null);
        // The map is walked and cleared while holding the monitor of the factory's INSTANCE, so
        // code synchronized on that same object cannot change it during the loop.
        synchronized (factory.getField("INSTANCE").get(null)) {
            for (Object ref : buffer.values()) {
                // Each map value is a holder exposing getUseCase; a null use case is skipped by
                // the check below.
                Object useCase = ref.getClass().getMethod("getUseCase").invoke(ref);
                // UseCase.close() is internal: Kotlin names it close$<module>
                for (java.lang.reflect.Method m : Class.forName("com.zalnerio.base.model.usecase.UseCase").getDeclaredMethods()) {
                    // Every zero-argument method whose name starts with close$ is invoked, so a
                    // single matching close method is all that is needed.
                    if (useCase != null && m.getName().startsWith("close$") && m.getParameterCount() == 0) {
                        m.setAccessible(true);
                        m.invoke(useCase);
                    }
                }
            }
            // Clearing after closing makes the next request to the factory build a new use case
            // instead of handing back the closed one.
            buffer.clear();
        }
    }

    private static String toast() {
        return AppSession.latestToast();
    }

    /**
     * Pops the next activity intent the application was asked to start, or null if none is
     * pending; each call consumes one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sends GET orders/{id} with the stored TOKEN preference (empty if unset) as a Bearer header
     * and returns the "data" object as JSON text, so tests can search it for "\"status\":N".
     * try-with-resources closes the response.
     */
    private static String serverOrder(String id) throws Exception {
        Request get = new Request.Builder().url(API + "orders/" + id)
                .header("Authorization", "Bearer " + Prefs.getString("TOKEN", "")).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("data").toString();
        }
    }

    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, postCreate, resume and visible, so the
        // screen has begun its loads before the caller gets it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c;
    }

    /** Closes the screens, and with them the order use case they share (it reads its order on opening). */
    @After
    public void closeScreens() {
        // Controllers are destroyed in the order they were opened; a test that closes one itself
        // removes it from the list first.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    // ---- my orders, from the mine tab's entry

    @Test
    public void myOrdersListTheServersOrdersWithStatusAndPayButton() throws Exception {
        // The host activity only provides a Context for the FrameLayout that the router view
        // service fills.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(host);
        // loadingView inflates the mine-tab entry into group, and clicking that first child is
        // expected to start the order list.
        BaseRouterViewService entry = (BaseRouterViewService) ARouter.getInstance().build("/order/mine_msg").navigation();
        entry.loadingView(group, null);
        group.getChildAt(0).performClick();
        Intent started = nextStarted();
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());

        OrderListActivity list = open(OrderListActivity.class, started).get();
        final RecyclerView rv = list.findViewById(R.id.rv);
        // Waits for at least four rows, one for each order state checked below.
        AppSession.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
        // A RecyclerView creates no child views until it is measured and laid out; the 20000-pixel
        // height makes room for every row, so getChildCount covers them all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ItemOrderDigestBinding row = (ItemOrderDigestBinding) android.databinding.DataBindingUtil.getBinding(rv.getChildAt(i));
            // Each row is summed up as product name, pay status, "pay" or "-" for the pay button,
            // and the bargain button's text when the bargain layout shows, e.g. the paid bargain
            // order gives "钢琴陪练 48课时 已支付 - 去砍价".
            rows.add(row.productName.getText() + " " + row.payStatus.getText() + " "
                    + (row.payBtn.getVisibility() == View.VISIBLE ? "pay" : "-")
                    + (row.bargainLayout.getVisibility() == View.VISIBLE ? " " + row.bargainBtn.getText() : ""));
        }
        // 8002 awaits payment, or is being paid once a pay test of this class ran (one server per run)
        assertTrue(rows.toString(), rows.contains("钢琴陪练 24课时 待支付 pay") || rows.contains("钢琴陪练 24课时 支付中 pay"));
        assertTrue(rows.toString(), rows.contains("钢琴陪练 48课时 已支付 - 去砍价"));
        // The refunded order still shows the pay button, while the withdrawn one shows neither
        // button.
        assertTrue(rows.toString(), rows.contains("钢琴陪练 体验课 已退款 pay"));
        assertTrue(rows.toString(), rows.contains("钢琴陪练 12课时 已取消 -"));
    }

    // ---- order detail and its agreement check

    @Test
    public void payNeedsTheAgreementTickedThenOpensTheCashier() throws Exception {
        // order_id 8002 is an order awaiting payment, so the detail shows its pay-type choice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "8002");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent).get();
        // The data binding is read from the first child of the content view, where the activity's
        // layout is placed.
        final ActivityOrderDetailBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The detail layout turns visible once the order has loaded.
        AppSession.waitFor(() -> b.orderDetail.getVisibility() == View.VISIBLE);
        assertEquals("我已阅读并同意《用户服务协议》和《课程购买协议》", b.argumentTips.getText().toString());
        assertEquals(View.VISIBLE, b.payTypeLayout.getVisibility());

        // With the agreement unticked, the pay button only shows a toast and starts nothing.
        b.payAction.performClick();
        assertEquals("请先阅读并同意《用户服务协议》和《课程购买协议》", toast());
        assertEquals(null, nextStarted());

        b.registerArgumentCheck.setChecked(true);
        b.payAction.performClick();
        // Once the box is ticked, the same click starts the cashier with a page URL built from the
        // order id and the success URL it watches for.
        Intent cashier = nextStarted();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("http://h5.example/pay/cashier?order_id=8002", cashier.getStringExtra("url"));
        assertEquals("http://h5.example/pay/success", cashier.getStringExtra("web_pay_success_url"));
    }

    // ---- the cashier's three pay ways

    private CashierDeskActivity cashier(String orderId) {
        // The cashier reads three extras: the H5 page URL, the order id and the success URL that
        // marks the end of payment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierDeskActivity.class)
                .putExtra("url", "http://h5.example/pay/cashier?order_id=" + orderId)
                .putExtra("order_id", orderId)
                .putExtra("web_pay_success_url", "http://h5.example/pay/success");
        return open(CashierDeskActivity.class, intent).get();
    }

    @Test
    public void weChatPayWithoutWeChatSaysItIsNotInstalled() throws Exception {
        CashierDeskActivity desk = cashier("8002");
        ShadowWebView web = shadowOf((android.webkit.WebView) desk.findViewById(R.id.web_layout));
        // Calls the pay-type entry point directly with the WeChat type; Robolectric has no WeChat
        // installed, so the cashier is expected to show the not-installed toast.
        desk.make_pay_type("wx_pay_type");
        AppSession.waitFor(() -> "未安装微信".equals(toast()));
        // The cashier registers a JavaScript interface named "kpl" on its WebView.
        assertNotNull(web.getJavascriptInterface("kpl"));
    }

    @Test
    public void alipayAnsweringUnpaidShowsPayFailedAndCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CashierDeskActivity desk = cashier("8002");
        // Choosing Alipay is expected to start AlipayActivity on its own after a server round
        // trip, hence the wait below.
        desk.make_pay_type("al_pay_type");
        final Intent[] started = new Intent[1];
        // A lambda cannot assign a local variable, so the polled intent is stored in a one-element
        // array and read after the wait.
        AppSession.waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(AlipayActivity.class.getName(), started[0].getComponent().getClassName());
        // order_info must carry the order's trade number from the server.
        assertTrue(started[0].getStringExtra("order_info").contains("KPL2020060109300002"));

        AlipayActivity alipay = open(AlipayActivity.class, started[0]).get();
        // AlipayActivity finishes itself once it has the payment answer; the server still reports
        // the order as status 0.
        AppSession.waitFor(alipay::isFinishing);
        assertEquals("支付失败", toast());
        assertTrue(serverOrder("8002").contains("\"status\":0"));
    }

    @Test
    public void successMarksTheOrderPaidAndShowsThePayResult() throws Exception {
        CashierDeskActivity desk = cashier("8005");
        android.webkit.WebView web = desk.findViewById(R.id.web_layout);
        // Order 8005 is the second unpaid order, so this test does not change 8002, which the list
        // test reads.
        String success = "http://h5.example/pay/success?order_id=8005";
        // The page goes to the success URL: its server marks the order paid, the app's client sees it.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(success).build()).execute()) {
            assertEquals(200, r.code());
        }
        // Robolectric's WebView loads no pages, so the navigation is simulated by calling
        // onPageStarted by hand on the client the cashier installed.
        shadowOf(web).getWebViewClient().onPageStarted(web, success, null);
        // Running the main looper's pending work lets the cashier start PayResultActivity and
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(desk.isFinishing());
        // After the success URL was fetched, the server reports 8005 as status 1.
        assertTrue(serverOrder("8005").contains("\"status\":1"));

        PayResultActivity page = open(PayResultActivity.class, result).get();
        final OrderPayResultBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        AppSession.waitFor(() -> b.paySuccessLayout.getVisibility() == View.VISIBLE);
        assertEquals("订单支付中，请稍后查看订单状态", b.orderMsg.getText().toString());
    }

    // ---- the pay result page and its bargain text

    @Test
    public void paidResultShowsTheBargainCopy() throws Exception {
        // The result page reads the order to show from the payOrderId preference; 8001 is the paid
        // order with a bargain, so the bargain button and its text appear.
        Prefs.putString("payOrderId", "8001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("pay_status", true);
        PayResultActivity page = open(PayResultActivity.class, intent).get();
        final OrderPayResultBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        AppSession.waitFor(() -> b.bargainBtn.getVisibility() == View.VISIBLE);
        assertEquals("去砍价", b.bargainBtn.getText().toString());
        assertEquals("邀请好友帮忙砍价，最高返现200元", b.bargainTxt.getText().toString());
        assertEquals("支付成功", b.orderMsg.getText().toString());
    }

    // ---- badge, notification stack, H5 success router

    @Test
    public void routersBadgeNotificationStackAndH5Success() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(host);
        BaseRouterViewService entry = (BaseRouterViewService) ARouter.getInstance().build("/order/mine_msg").navigation();
        entry.loadingView(group, null);
        // postEvent after loadingView makes the entry load the order status, whose text view turns
        // visible once the load is done.
        entry.postEvent(group, null);
        final TextView status = group.findViewById(R.id.tv_order_status);
        AppSession.waitFor(() -> status.getVisibility() == View.VISIBLE);

        BaseRouterViewService badge = (BaseRouterViewService) ARouter.getInstance().build("/order/menu/msg").navigation();
        View tab = new View(host);
        group.addView(tab);
        // The badge service gets a bare View; the test only checks that this call completes.
        badge.postEvent(tab, null);

        // The notification router builds a stack of three intents from main_class and order_id:
        // stack[1] must open the order list and stack[2] must carry the order id.
        Bundle bundle = new Bundle();
        bundle.putString("main_class", Activity.class.getName());
        bundle.putString("order_id", "8002");
        Intent[] stack = ((NotificationRouterService) ARouter.getInstance().build("/order/notification").navigation())
                .getIntentStack(host, bundle);
        assertEquals(3, stack.length);
        assertEquals(OrderListActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("8002", stack[2].getStringExtra("order_id"));

        // The subscriber is registered only around putBundle. Its method uses the default POSTING
        // thread mode, so an event posted on this thread is delivered before post returns, and the
        // list can be checked right after unregistering.
        PayResults subscriber = new PayResults();
        List<OrderPayResultEvent> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        Bundle result = new Bundle();
        result.putString("orderId", "8002");
        result.putBoolean("result", false);
        ((DataRouterService) ARouter.getInstance().build("/order/web_h5_success").navigation()).putBundle(result, host);
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, events.size());
        assertEquals("8002", events.get(0).getOrderId());
        assertFalse(events.get(0).isSuccessful());
    }

    /** EventBus calls public methods of public classes only. */
    public static class PayResults {
        /**
         * Collects every OrderPayResultEvent posted while the subscriber is registered.
         */
        final List<OrderPayResultEvent> events = new ArrayList<>();

        @Subscribe
        public void on(OrderPayResultEvent e) {
            events.add(e);
        }
    }

    // ---- rules: pay results

    @Test
    public void payInProcessAnswerChoosesSuccessLayoutOrNetworkToast() throws Exception {
        // First run: 8002 exists on the server, so the in-process answer shows the success layout.
        Prefs.putString("payOrderId", "8002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("pay_process", true);
        ActivityController<PayResultActivity> first = open(PayResultActivity.class, intent);
        final OrderPayResultBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) first.get().findViewById(android.R.id.content)).getChildAt(0));
        AppSession.waitFor(() -> b.paySuccessLayout.getVisibility() == View.VISIBLE);
        // the order use case reads the order to pay when it opens: close the first page
        first.pause().stop().destroy();
        // Removed so closeScreens does not destroy this controller a second time.
        opened.remove(first);

        // Second run, with the same intent and an id the server does not know: the lookup fails,
        // the network toast appears and the success layout stays gone.
        Prefs.putString("payOrderId", "no-such-order");
        ActivityController<PayResultActivity> failing = open(PayResultActivity.class, intent);
        final OrderPayResultBinding f = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) failing.get().findViewById(android.R.id.content)).getChildAt(0));
        AppSession.waitFor(() -> "网络不可用，请检查网络设置".equals(toast()));
        assertEquals(View.GONE, f.paySuccessLayout.getVisibility());
    }

    @Test
    public void weChatPayCallbackSucceedsOnlyOnErrCodeZero() throws Exception {
        Prefs.putString("payOrderId", "8001");
        // Built without an intent; onResp is called directly, as the WeChat SDK would call it.
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp ok = new PayResp();
        // errCode 0 shows the success layout, and the activity stays open.
        ok.errCode = 0;
        paid.onResp(ok);
        OrderPayResultBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) paid.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, b.paySuccessLayout.getVisibility());
        assertFalse(paid.isFinishing());

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        // Any other code, here -2, closes the activity; the response type is checked to confirm
        // that this is a pay response.
        cancel.errCode = -2;
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, cancel.getType());
        cancelled.onResp(cancel);
        assertTrue(cancelled.isFinishing());
    }
}
