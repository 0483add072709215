/*
 * Tests entering a one-to-one class room from the menu's schedule tab, and how the open room
 * reacts to the teacher's side, under Robolectric. enterClassOf signs in, runs any admin calls it
 * is given, builds MenuActivity, taps the enter button and keeps the first KlassRoomActivity
 * intent it finds in the room field. Each test then builds the room from that intent. The admin
 * helper sends requests to Server's /admin paths to act as the teacher, move the class time, set
 * the network quality or read the room's state. The tests then wait on the views, toasts and
 * dialogs that result.
 */
package com.lanvavel.student.klass.room;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.video.KlassRoomRtcAgoraFaceFragment;
import com.lanvavel.student.klass.room.video.KlassRoomRtcUCloudFragment;
import com.lanvavel.student.menu.MenuActivity;
import com.lanvavel.uikit.GifShowDialog;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.util.storage.Prefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

import standin.server.AppSession;
import standin.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "enter" on today's class (5003) in the schedule tab goes through /app/klass_router_view,
 * klass_room/join and the IM login to KlassRoomActivity with its video fragment; the teacher's
 * side, played through the server stand-in, reaches the open room (joining, class over, a gift);
 * turning two-face off is kept for the class, and the help panel's camera entry shows the
 * camera help picture from the app's assets; during a class the timer runs from the class
 * start, and the network label follows the student's quality; the UCloud engine's video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class KlassRoomTest {

    /**
     * Set by enterClassOf and read by startedRoom when it drains the intents this menu started.
     */
    private MenuActivity menu;

    /** The menu's schedule tab, signed in, with the room's permissions granted (after the admin calls). */
    private Intent enterTodaysClass(String... adminFirst) throws Exception {
        // Uses the default student account; other tests pass their own account through
        // enterClassOf.
        return enterClassOf("13800000001", "123456", adminFirst);
    }

    private Intent enterClassOf(String mobile, String password, String... adminFirst) throws Exception {
        AppSession.login(mobile, password);
        // the storage token (the gifts' GIFs) is asked for with the number the login saved
        Prefs.putString("USER_MOBILE", mobile);
        // The admin calls run before the menu is built, so the schedule it loads already reflects
        // them, for example a moved class time.
        for (String path : adminFirst) {
            admin(path);
        }
        // the menu opens only for a session whose login finished (finishing the login sets this)
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View root = menu.getWindow().getDecorView();
        // find needs an exact, visible match, so this waits until the enter button has text and is
        // on screen.
        AppSession.waitFor(() -> find(root, "进入教室") != null);
        find(root, "进入教室").performClick();
        AppSession.waitFor(() -> startedRoom() != null);
        return room;
    }

    /**
     * Stays null until startedRoom finds the room intent and then keeps it; JUnit builds a new
     * test object for each test, so every test starts with null.
     */
    private Intent room;

    /** The room the menu started, passing over what else it started (the OpenCV install page). */
    private Intent startedRoom() {
        // Stops at the first room intent or when no started intents are left; intents for other
        // screens are consumed and dropped.
        for (Intent next; room == null && (next = shadowOf(menu).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && KlassRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                room = next;
            }
        }
        return room;
    }

    /**
     * Unlike PrepareKlassTest.shows, this needs an exact text match on a shown view and returns
     * the first such view in depth-first order, or null if there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The other side acts: a POST to the server stand-in's admin path. */
    private static String admin(String pathAndQuery) throws Exception {
        // Read paths starting with /admin/room? go as GET, and every other path goes as POST with
        // an empty JSON object as its body. Server.start() is called on each use to reach the
        // server, and its reply is returned as text.
        return Server.start().call(pathAndQuery.startsWith("/admin/room?") ? "GET" : "POST", pathAndQuery, "{}");
    }

    @Test
    public void enterLatestClassOpensTheRoomWithItsVideo() throws Exception {
        Intent intent = enterTodaysClass();

        assertEquals(KlassRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5003", intent.getStringExtra("EXTRA_KLASS_ID"));
        // This class opens with RTC type 2; the UCloud class further down opens with 5. The -1
        // default makes a missing extra fail the check.
        assertEquals(2, intent.getIntExtra("EXTRA_RTC_TYPE", -1));
        // Server's room state shows the student inside once the room intent has been started.
        assertTrue(new JSONObject(admin("/admin/room?klass_id=5003")).getBoolean("student_in"));

        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, intent).setup().get();
        AppSession.waitFor(() -> ((TextView) room.findViewById(R.id.klass_length)).getText().length() > 0);
        assertTrue(room.getKlassRoomRtcFragment() instanceof KlassRoomRtcAgoraFaceFragment);
        // Before the class starts the length label shows only the 30-minute total, with nothing
        // before the slash.
        assertEquals(" / 30:00", ((TextView) room.findViewById(R.id.klass_length)).getText().toString());
        assertEquals("老师未进入教室", ((TextView) room.findViewById(R.id.klass_coach_name)).getText().toString());
    }

    @Test
    public void teacherJoinsThenEndsTheClass() throws Exception {
        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, enterTodaysClass()).setup().get();
        TextView coach = room.findViewById(R.id.klass_coach_name);
        // The finally block makes the teacher leave even if a check fails, so the teacher does not
        // stay in the room on Server for later tests.
        try {
            admin("/admin/room/teacher?klass_id=5003&action=join");
            AppSession.waitFor(() -> coach.getText().toString().equals("王芳老师"));
            assertEquals("老师进入教室啦", AppSession.latestToast());

            // The command goes inside the query string, so it is URL-encoded. Custom event type 2
            // has to end the room, and the finish and toast checks below show that.
            admin("/admin/room/command?klass_id=5003&command="
                    + URLEncoder.encode("kpl://customevent?klass_id=5003&type=2", "UTF-8"));
            AppSession.waitFor(room::isFinishing);
            assertEquals("下课啦", AppSession.latestToast());
        } finally {
            admin("/admin/room/teacher?klass_id=5003&action=leave");
        }
    }

    @Test
    public void classTimerRunsFromTheStartDuringTheClass() throws Exception {
        KlassRoomActivity running = Robolectric.buildActivity(KlassRoomActivity.class,
                enterTodaysClass("/admin/klass/time?klass_id=5003&minutes=-5")).setup().get();
        TextView timer = running.findViewById(R.id.klass_keep_time);
        AppSession.waitFor(() -> timer.getText().toString().matches("0[56]:\\d\\d"));
    }

    @Test
    public void networkLabelFollowsTheStudentsQuality() throws Exception {
        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, enterTodaysClass()).setup().get();
        TextView net = room.findViewById(R.id.klass_room_net);
        // Quality 5 has to give the worst label, and setting it back to 1 has to replace that
        // label.
        admin("/admin/room/student?klass_id=5003&quality=5");
        AppSession.waitFor(() -> "极差".equals(net.getText().toString()));
        admin("/admin/room/student?klass_id=5003&quality=1");
        AppSession.waitFor(() -> !"极差".equals(net.getText().toString()));
    }

    @Test
    public void twoFaceOffIsKeptForTheClass() throws Exception {
        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, enterTodaysClass()).setup().get();
        // The two-face switch asks first; nothing changes until the confirmation's positive button
        // is tapped.
        room.findViewById(R.id.klass_twoface_switch).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("关闭后将只有琴键的视频窗口", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_positive).performClick();
        // The choice is read back from Server's room state, where student_claim becomes 1 once the
        // change is kept.
        AppSession.waitFor(() -> new JSONObject(admin("/admin/room?klass_id=5003")).optInt("student_claim") == 1);
    }

    @Test
    public void teachersGiftShowsItsAnimation() throws Exception {
        Robolectric.buildActivity(KlassRoomActivity.class, enterTodaysClass()).setup();
        // Custom event type 7 with param1=1 sends a gift, which has to show in a GifShowDialog.
        admin("/admin/room/command?klass_id=5003&command="
                + URLEncoder.encode("kpl://customevent?klass_id=5003&type=7&param1=1", "UTF-8"));
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GifShowDialog && ShadowDialog.getLatestDialog().isShowing());
        ImageView gift = ShadowDialog.getLatestDialog().findViewById(R.id.kpl_emoji);
        // The dialog's image holds an animated GifDrawable, not a still picture.
        assertTrue(gift.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void uCloudClassOpensItsVideo() throws Exception {
        // the +852 student's next class is on UCloud (av_type 5)
        Intent intent = enterClassOf("61234567", "654321", "/admin/klass/time?klass_id=5019&minutes=10");
        // The -1 default makes a missing extra fail the check; this account's class has to open
        // with type 5.
        assertEquals(5, intent.getIntExtra("EXTRA_RTC_TYPE", -1));
        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, intent).setup().get();
        // A child in the student video layout shows the UCloud engine has added its video view.
        AppSession.waitFor(() -> ((ViewGroup) room.findViewById(R.id.student_video_layout)).getChildCount() > 0);
        assertTrue(room.getKlassRoomRtcFragment() instanceof KlassRoomRtcUCloudFragment);
    }

    @Test
    public void helpPanelShowsTheCameraHelpPicture() throws Exception {
        KlassRoomActivity room = Robolectric.buildActivity(KlassRoomActivity.class, enterTodaysClass()).setup().get();
        // Waits until the room's layout contains the help button before tapping it.
        AppSession.waitFor(() -> room.findViewById(R.id.ll_help_btn) != null);
        room.findViewById(R.id.ll_help_btn).performClick();
        // the click binder lets the next tap through once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        Dialog help = ShadowDialog.getLatestDialog();
        // The camera entry in the help dialog has to bring up the camera help panel in the room
        // itself.
        help.findViewById(R.id.install_camera_help).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_camera_help).getVisibility());

        WebView page = room.findViewById(R.id.webview_camera_help);
        Matcher picture = Pattern.compile("file:///android_asset/([^\"]+)").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(picture.find());
        try (InputStream in = room.getAssets().open(picture.group(1))) {
            assertTrue(in.read() >= 0);
        }
    }
}
