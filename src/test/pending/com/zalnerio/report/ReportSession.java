package com.zalnerio.report;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnerio.util.storage.Prefs;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seed student signed in against the backend stand-in (token where the app keeps it), the
 * app's latest toast, and waiting for the app's network answers.
 */
public final class ReportSession {

    private ReportSession() {
    }

    public static void login() throws Exception {
        Server.start();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"mobile\":\"13800000001\",\"password\":\"123456\",\"area_code\":\"86\"}");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://api.example/api/users/login").post(body).build()).execute()) {
            Prefs.putString("TOKEN", new JSONObject(r.body().string()).getJSONObject("data").getString("token"));
        }
    }

    /** The text of the latest toast the app showed (its own toast view), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(com.zalnerio.common.R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    /** Lets the main looper and the network threads run until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.call());
    }
}
