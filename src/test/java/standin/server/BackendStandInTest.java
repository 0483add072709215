package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Security;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend stand-in over https under Robolectric (Conscrypt first): OkHttp 3.14.9 as the app
 * builds it trusts the stand-in's certificate, and an SMS code read from its log logs in.
 * (A round trip through NetUtil and ServiceFactory replaces this once those compile.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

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
}
