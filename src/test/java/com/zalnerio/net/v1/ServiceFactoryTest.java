/*
 * Checks that ServiceFactory's Retrofit client, run through GlobalErrorUtil.handleGlobalError,
 * turns envelope responses from a local MockWebServer into either parsed data or errors. setUp
 * gives UserCache and Prefs the application, stores a token, starts the server, points both base
 * URLs at it and registers an EventRecorder. run queues one canned response, subscribes the
 * composed call off the test thread and blocks until it ends. Each test then compares the
 * observer's outcome with the info texts and logout codes that the recorder caught. The first test
 * also reads the request the server captured to check its header. tearDown unregisters the
 * recorder and stops the server.
 */
package com.zalnerio.net.v1;

import android.app.Application;
import android.content.Context;

import com.zalnerio.common.UserCache;
import com.zalnerio.net.EventRecorder;
import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.error.ServerException;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.util.storage.Prefs;

import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ServiceFactory's Retrofit with the RootBean envelopes and GlobalErrorUtil, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceFactoryTest {

    /** A payload as the app's beans look. */
    public static class Klass {
        int id;
        String title;
    }

    /**
     * Both paths are relative, so Retrofit resolves them against the base URL given to init, and
     * every call reaches the MockWebServer.
     */
    interface Api {
        @GET("user_core/api/v2/klass/list")
        Observable<RootBean<Klass>> latest();

        @GET("api/scores/choose")
        Observable<RootBeanOld<Object>> choose();
    }

    private MockWebServer server;
    private EventRecorder events;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserCache.setContext(app);
        new Prefs.Builder()
                .setContext(app)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // The first test expects this stored value back in the Authorization header with a "Bearer
        // " prefix, so it must be in place before any call is made.
        Prefs.putString("TOKEN", "token-0123456789");
        server = new MockWebServer();
        server.start();
        // Both base URLs are the same server root, so requests land on it whichever of the two
        // ServiceFactory picks for a path; server.url("/") ends in a slash, which Retrofit needs
        // for relative paths to append.
        ServiceFactory.INSTANCE.init(app, server.url("/").toString(), server.url("/").toString());
        // Registered before any call, so every info and logout event the error handler raises
        // during a test is recorded.
        events = new EventRecorder().register();
    }

    @After
    public void tearDown() throws Exception {
        events.unregister();
        server.shutdown();
    }

    /**
     * The response is queued before subscribing because MockWebServer answers requests in queue
     * order, one response per request. test() returns at once, so waitFor is what holds the test
     * until onNext/onComplete or onError has run.
     */
    private <T> TestObserver<T> run(Observable<T> call, int code, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        TestObserver<T> observer = call.compose(GlobalErrorUtil.<T>handleGlobalError())
                .subscribeOn(Schedulers.io())
                .test();
        EventRecorder.waitFor(() -> observer.isTerminated());
        return observer;
    }

    private Api api() {
        return ServiceFactory.INSTANCE.getService(Api.class);
    }

    @Test
    public void statusTrueGivesTheParsedDataAndSendsTheCommonHeaders() throws Exception {
        TestObserver<RootBean<Klass>> o = run(api().latest(), 200,
                "{\"status\":true,\"code\":0,\"msg\":\"\",\"data\":{\"id\":3,\"title\":\"钢琴课\"}}");
        o.assertNoErrors();
        assertEquals("钢琴课", o.values().get(0).getData().title);
        // takeRequest returns the earliest recorded request, which here is the single latest()
        // call.
        assertEquals("Bearer token-0123456789", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void statusFalseFailsWithTheServerMessageAndCode() throws Exception {
        // With status false the info text is msg followed by the code in parentheses, e.g. "课程不存在"
        // and 1002 give "课程不存在(1002)", and 1002 does not trigger a logout.
        TestObserver<RootBean<Klass>> o = run(api().latest(), 200,
                "{\"status\":false,\"code\":1002,\"msg\":\"课程不存在\",\"data\":null}");
        o.assertError(ServerException.class);
        assertEquals(Collections.singletonList("课程不存在(1002)"), events.infos);
        assertTrue(events.logouts.isEmpty());
    }

    @Test
    public void code4010LogsOut() throws Exception {
        // The same envelope with code 4010 records one logout carrying that code.
        run(api().latest(), 200, "{\"status\":false,\"code\":4010,\"msg\":\"登录已过期\",\"data\":null}");
        assertEquals(Collections.singletonList(4010), events.logouts);
    }

    @Test
    public void http401LogsOut() throws Exception {
        // An HTTP 401 with an empty body fails with the adapter's HttpException, logs out with
        // 401, and shows "(401)": an empty message followed by the code.
        TestObserver<RootBean<Klass>> o = run(api().latest(), 401, "");
        o.assertError(com.jakewharton.retrofit2.adapter.rxjava2.HttpException.class);
        assertEquals(Collections.singletonList(401), events.logouts);
        assertEquals(Collections.singletonList("(401)"), events.infos);
    }

    @Test
    public void oldEnvelopeRetFalseShowsTheErrorText() throws Exception {
        // The old envelope carries ret and error instead of status and msg, and its info text is
        // the error string alone, with no code appended.
        TestObserver<RootBeanOld<Object>> o = run(api().choose(), 200,
                "{\"ret\":false,\"ts\":1,\"version\":\"1.0\",\"error\":\"已选满30首\",\"data\":null}");
        o.assertError(ServerException.class);
        assertEquals(Collections.singletonList("已选满30首"), events.infos);
    }
}
