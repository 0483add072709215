// Part of the RTC SDK stand-ins (not part of the app, not any vendor's code): while an engine
// stand-in is in a channel it asks the backend stand-in (GET /rtc/room?channel=, on the host of
// System property standin.im.url, default http://nim.example) once a second for the teacher's state,
// and hands each change to the engine on the main looper: the teacher joins or leaves, the
// teacher's network quality changes, the student's own network quality (which the server holds
// for the room) changes; the first answer reports the student's quality as it stands.
package standin.rtc;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class RoomPoll {

    public interface Listener {
        /** The teacher came in (uid and user id as the channel knows them) or left. */
        void teacher(boolean in, long uid, String userId);

        /** The teacher's network quality, 0 unknown, 1 best .. 6 down. */
        void quality(long uid, String userId, int quality);

        /** The student's own network quality, same scale. */
        void local(int quality);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Thread thread;

    private RoomPoll() {
    }

    public static RoomPoll start(final String channel, final Listener listener) {
        final RoomPoll p = new RoomPoll();
        Thread t = new Thread(() -> p.run(channel, listener), "rtc-room-poll");
        t.setDaemon(true);
        p.thread = t;
        t.start();
        return p;
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) t.interrupt();
    }

    private void run(String channel, final Listener listener) {
        boolean in = false;
        int quality = -1;
        int own = -1;
        while (thread == Thread.currentThread()) {
            try {
                final JSONObject o = get(channel);
                final long uid = o.optLong("teacher_uid");
                final String userId = o.optString("teacher_user_id");
                final boolean nowIn = o.optBoolean("teacher_in");
                final int q = o.optInt("teacher_quality");
                final int mine = o.optInt("student_quality", 1);
                if (mine != own) {
                    own = mine;
                    post(() -> listener.local(mine));
                }
                if (nowIn != in) {
                    in = nowIn;
                    post(() -> listener.teacher(nowIn, uid, userId));
                }
                if (nowIn && q != quality) {
                    quality = q;
                    post(() -> listener.quality(uid, userId, q));
                } else if (!nowIn) {
                    quality = -1;
                }
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private void post(Runnable r) {
        final Thread me = Thread.currentThread();
        main.post(() -> {
            if (thread == me) r.run();
        });
    }

    private static JSONObject get(String channel) throws Exception {
        String base = System.getProperty("standin.im.url", "http://nim.example");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/rtc/room?channel="
                + URLEncoder.encode(channel, "UTF-8")).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        InputStream in = c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        c.disconnect();
        return new JSONObject(buf.toString("UTF-8"));
    }
}
