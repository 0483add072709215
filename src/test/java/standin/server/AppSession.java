package standin.server;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnerio.util.storage.Prefs;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in student for the screen tests: the backend stand-in runs, and the session token it
 * issued is where the app keeps it (Prefs "TOKEN"); the app's latest toast; waiting for the app's
 * network answers.
 */
public final class AppSession {

    private AppSession() {
    }

    private static JSONObject post(String path, String json) throws Exception {
        Server.start();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://api.example" + path).post(body).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /**
     * ARouter keeps the application it was first started with in a static field, and Robolectric
     * keeps the classes' statics from one test to the next while each test has its own
     * application: point the router at this test's.
     */
    private static void routerOnThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Signs in with a password (seed account), on the seed's data. */
    public static void login(String mobile, String password) throws Exception {
        routerOnThisApp();
        post("/admin/reseed", "{}");
        JSONObject r = post("/api/users/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        Prefs.putString("TOKEN", r.getJSONObject("data").getString("token"));
    }

    /** Registers a new number with the SMS code the stand-in logged, and signs in as it. */
    public static void register(String mobile) throws Exception {
        routerOnThisApp();
        post("/admin/reseed", "{}");
        post("/api/users/verification_code", "{\"mobile\":\"" + mobile + "\",\"type\":\"register\",\"area_code\":\"86\"}");
        String code = Server.start().lastMatch("sms code for 86-" + mobile + ": (\\d+)");
        JSONObject r = post("/api/users/check_verification_code", "{\"mobile\":\"" + mobile
                + "\",\"type\":\"register\",\"area_code\":\"86\",\"verificationcode\":\"" + code + "\"}");
        Prefs.putString("TOKEN", r.getJSONObject("data").getString("token"));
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
