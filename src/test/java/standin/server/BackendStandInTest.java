package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.util.storage.Prefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.GET;

/**
 * The backend stand-in over https under Robolectric (Conscrypt first): OkHttp 3.14.9 as the app
 * builds it trusts the stand-in's certificate, and an SMS code read from its log logs in; then a
 * round trip through the app's own two transports, NetUtil and ServiceFactory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    /** Earlier tests of the run change the seed's accounts (profile, password): start from the seed. */
    @Before
    public void reseed() throws Exception {
        Request reseed = new Request.Builder().url("http://" + Server.start().address() + "/admin/reseed")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response r = new OkHttpClient().newCall(reseed).execute()) {
            assertEquals(200, r.code());
        }
    }

    @Test
    public void okHttpOverTls() throws Exception {
        Server server = Server.start();
        assertEquals("Conscrypt", Security.getProviders()[0].getName());
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"mobile\":\"13800000002\",\"type\":\"login\",\"area_code\":\"86\"}");
        try (Response r = client.newCall(new Request.Builder().url("https://api.example/api/users/verification_code").post(body).build()).execute()) {
            JSONObject json = new JSONObject(r.body().string());
            assertTrue(json.getBoolean("ret"));
        }
        String code = server.lastMatch("sms code for 86-13800000002: (\\d+)");
        assertNotNull(code);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"mobile\":\"13800000002\",\"type\":\"login\",\"area_code\":\"86\",\"verificationcode\":\"" + code + "\"}");
        try (Response r = client.newCall(new Request.Builder().url("https://api.example/api/users/check_verification_code").post(body).build()).execute()) {
            JSONObject json = new JSONObject(r.body().string());
            assertEquals("1002", json.getJSONObject("data").getJSONObject("user").getString("id"));
        }
    }

    interface Paths {
        @GET("api/users")
        Observable<RootBeanOld<JsonObject>> profile();

        @GET("user_core/api/v2/animations")
        Observable<RootBean<JsonArray>> animations();
    }

    /** Posts through NetUtil and runs the main looper until its callback came. */
    private static String post(String url, Map<String, Object> params) {
        final String[] result = new String[2];
        NetUtil.getInstance().addParams(params).post(url, new NetCallback<String>((Object) null) {
            @Override
            public void onSuccess(String data, long ts) {
                result[0] = data;
                result[1] = "done";
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
                result[1] = "failed";
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("done", result[1]);
        return result[0];
    }

    @Test
    public void netUtilAndServiceFactory() throws Exception {
        Server server = Server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserCache.setContext(app);
        new Prefs.Builder().setContext(app).setMode(Context.MODE_PRIVATE).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(true).build();
        Prefs.putString("TOKEN", "");

        // NetUtil, https, old envelope: an SMS code from the log, then a code login
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("type", "login");
        params.put("area_code", "86");
        post("https://api.example/api/users/verification_code", params);
        String code = server.lastMatch("sms code for 86-13800000001: (\\d+)");
        assertNotNull(code);
        params.put("verificationcode", code);
        JSONObject login = new JSONObject(post("https://api.example/api/users/check_verification_code", params));
        assertEquals("1001", login.getJSONObject("user").getString("id"));
        Prefs.putString("TOKEN", login.getString("token"));

        // ServiceFactory (Retrofit), http, with the session token: both envelopes
        ServiceFactory.INSTANCE.init(app, "http://user.api.example/", "http://user.cname.example/");
        Paths paths = ServiceFactory.INSTANCE.getService(Paths.class);
        RootBeanOld<JsonObject> profile = paths.profile().blockingFirst();
        assertTrue(profile.getRet());
        assertEquals("林小雨", profile.getData().get("name").getAsString());
        RootBean<JsonArray> animations = paths.animations().blockingFirst();
        assertTrue(animations.getStatus());
        assertTrue(animations.getData().size() > 0);
    }
}
