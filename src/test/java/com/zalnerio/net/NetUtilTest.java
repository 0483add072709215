/*
 * Sends GET requests through NetUtil's singleton to a MockWebServer and records what the
 * NetCallback receives in an Outcome, while EventRecorder collects toast and logout events. Each
 * test queues one response, so a call to get() pairs with one request. waitFor runs the main
 * looper until onSuccess or onFailure marks the outcome done. Two envelopes are covered: v2 with
 * status and msg, and 1.0 with ret and error; both carry data and ts. For a failure, the failed
 * flag is checked together with the event that was posted.
 */
package com.zalnerio.net;

import android.app.Application;
import android.content.Context;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.storage.Prefs;

import java.util.Collections;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** NetUtil's two reply envelopes and its failure paths, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilTest {

    private MockWebServer server;
    private EventRecorder events;

    /** What the callback was given. */
    static class Outcome {
        /**
         * Volatile because the callback may run on another thread while waitFor polls done.
         */
        volatile boolean done;
        volatile boolean failed;
        volatile String data;
        volatile long ts;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserCache.setContext(app);
        // Prefs is set up on the app's default shared preferences, so the token stored next is the
        // one NetUtil can read.
        new Prefs.Builder()
                .setContext(app)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Expected later in the Authorization header as "Bearer token-0123456789".
        Prefs.putString("TOKEN", "token-0123456789");
        server = new MockWebServer();
        server.start();
        events = new EventRecorder().register();
    }

    @After
    public void tearDown() throws Exception {
        events.unregister();
        server.shutdown();
    }

    private Outcome get(int code, String body) throws Exception {
        // One queued response per call; MockWebServer answers requests in queue order.
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        final Outcome outcome = new Outcome();
        // page=2 goes through addCleanParams; for a GET it must end up in the query string, as
        // getSendsParamsAsQueryAndTheBearerToken checks.
        NetUtil.getInstance()
                .addCleanParams(Collections.singletonMap("page", "2"))
                .get(server.url("/api/notices").toString(), new NetCallback<String>((Object) null) {
                    @Override
                    public void onError(String s) {
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // failed is written before done, so once waitFor sees done it also sees
                        // failed, which is guaranteed by the volatile ordering.
                        outcome.failed = true;
                        outcome.done = true;
                    }

                    @Override
                    public void onSuccess(String data, long total) {
                        outcome.data = data;
                        outcome.ts = total;
                        outcome.done = true;
                    }
                });
        EventRecorder.waitFor(() -> outcome.done);
        return outcome;
    }

    @Test
    public void envelopeDeliversDataTextAndTs() throws Exception {
        Outcome o = get(200, "{\"version\":\"v2\",\"ts\":1600000000000,\"status\":true,\"msg\":\"\",\"data\":{\"id\":7}}");
        // data reaches onSuccess as the raw JSON text of the data member, and ts arrives as the
        // total argument.
        assertEquals("{\"id\":7}", o.data);
        assertEquals(1600000000000L, o.ts);
    }

    @Test
    public void oldEnvelopeReadsRet() throws Exception {
        Outcome o = get(200, "{\"version\":\"1.0\",\"ts\":5,\"ret\":true,\"error\":\"\",\"data\":\"ok\"}");
        assertEquals("ok", o.data);
        assertEquals(5L, o.ts);
    }

    @Test
    public void getSendsParamsAsQueryAndTheBearerToken() throws Exception {
        get(200, "{\"version\":\"v2\",\"ts\":1,\"status\":true,\"msg\":\"\",\"data\":[]}");
        // takeRequest returns the request that the server recorded for this call.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("2", request.getRequestUrl().queryParameter("page"));
        assertEquals("Bearer token-0123456789", request.getHeader("Authorization"));
    }

    @Test
    public void statusFalseShowsTheServerMessage() throws Exception {
        Outcome o = get(200, "{\"version\":\"v2\",\"ts\":1,\"status\":false,\"msg\":\"验证码错误\",\"data\":null}");
        assertTrue(o.failed);
        // The server's message must be posted exactly once, as an ErrorMsg.
        assertEquals(Collections.singletonList("验证码错误"), events.errors);
    }

    @Test
    public void oldRetFalseShowsTheErrorText() throws Exception {
        Outcome o = get(200, "{\"version\":\"1.0\",\"ts\":1,\"ret\":false,\"error\":\"手机号未注册\",\"data\":null}");
        assertTrue(o.failed);
        assertEquals(Collections.singletonList("手机号未注册"), events.errors);
    }

    @Test
    public void httpErrorFailsWithTheInterceptorToast() throws Exception {
        Outcome o = get(500, "oops");
        assertTrue(o.failed);
        assertNull(o.data);
        // Checked with contains rather than equality, so other info events may also be posted.
        assertTrue(events.infos.contains("服务器异常，稍后重试"));
    }

    @Test
    public void badJsonShowsTheNetworkToast() throws Exception {
        Outcome o = get(200, "<html>gateway</html>");
        assertTrue(o.failed);
        // A body that is not JSON yields exactly one info event.
        assertEquals(Collections.singletonList("网络异常,请检查网络"), events.infos);
    }

    @Test
    public void http401PostsLogout() throws Exception {
        Outcome o = get(401, "Unauthorized.");
        assertTrue(o.failed);
        // A 401 fails the callback and also posts one LogoutMsg with code 401.
        assertEquals(Collections.singletonList(401), events.logouts);
    }
}
