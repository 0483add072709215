/*
 * Drives the student app's screens under Robolectric against a local Server. setUp starts the
 * server, resets two cached statics, logs in over HTTP and stores the token and user keys in
 * Prefs, so each screen's requests carry a login. Each test builds an activity and clicks or
 * selects views. It then uses waitFor to run the paused main looper until the server's answer
 * shows up as screen text, a Prefs value, a drawn pixel or a started intent. The update tests
 * change the server's release through /admin calls and set it back to 1.2.6 in finally, so later
 * tests see that release again.
 */
package com.lanvavel.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.menu.MenuActivity;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.storage.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.host.InstalledApp;
import standin.server.AppSession;
import standin.server.Server;

/** The tabs, the device check and the update check against the backend stand-in, from their screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    /**
     * Started again in every setUp; post sends each login and admin call through it.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // the screens' HTTP client and loading dialog are statics an earlier test class may have made
        java.lang.reflect.Field f = com.zalnerio.net.NetUtil.class.getDeclaredField("httpManager");
        f.setAccessible(true);
        // The first field is nulled first, then the same local is reused for the loading dialog's
        // field.
        f.set(null, null);
        f = KplLoadingDialog.class.getDeclaredField("kplLoadingDialog");
        f.setAccessible(true);
        f.set(null, null);
        String login = post("/api/users/login", "{\"mobile\":\"13800000001\",\"area_code\":\"86\",\"password\":\"123456\"}");
        // The greedy leading .* makes the last "token" field in the reply win; a reply with no
        // token field matches nothing, so the whole body is stored unchanged.
        Prefs.putString("TOKEN", login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"));
        Prefs.putString("USER_ID", "1001");
        Prefs.putString("USER_MOBILE", "13800000001");
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        // Every media source reports a 3000 ms duration and no preparation delay, so the device
        // check's recorded clip can be played back.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Granting these up front makes permission checks for recording, storage and camera
        // succeed without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @Test
    public void deviceCheckPassesTheFourStepsAndSavesTheResult() throws Exception {
        // Page one takes four taps: start, record, stop recording (which plays the clip back) and
        // confirming that the voice was heard.
        DeviceCheckActivity check = Robolectric.buildActivity(DeviceCheckActivity.class).setup().get();
        idle();
        for (int id : new int[]{R.id.check_one_start, R.id.check_one_record}) {
            check.findViewById(id).performClick();
            idle();
        }
        check.findViewById(R.id.check_one_recording).performClick();
        // Playback runs through the media player shadow, so this polls for the text instead of
        // idling a fixed time.
        waitFor(() -> shows(check.getWindow().getDecorView(), "录音内容播放中，听听是否有声音。"));
        check.findViewById(R.id.check_one_voice).performClick();
        idle();
        assertTrue(shows(check.getWindow().getDecorView(), "恭喜您! 耳机与麦克风测试已通过。"));
        for (int id : new int[]{R.id.check_one_next, R.id.check_two_yes, R.id.check_two_next, R.id.check_three_next}) {
            check.findViewById(id).performClick();
            idle();
        }
        // the server's answer, once all three answers are in, is the fourth page's text
        waitFor(() -> shows(check.getWindow().getDecorView(), "设备检测通过 你的设备可以正常上课了"));
        // The stored value must equal the device_check_ok string resource.
        assertEquals(check.getString(R.string.device_check_ok), Prefs.getString("DEVICE_CHECK", ""));
        check.findViewById(R.id.check_four_next).performClick();
        idle();
        // Tapping next on the fourth page finishes the activity.
        assertTrue(check.isFinishing());
    }

    @Test
    public void noticesShowTheirTitlesAndContents() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        waitFor(() -> shows(notices.getWindow().getDecorView(), "春节放假通知"));
        // This assertion does not wait; it relies on the contents arriving in the same load as the
        // titles.
        assertTrue(shows(notices.getWindow().getDecorView(), "1.2.6 版优化了上课体验。"));
    }

    @Test
    public void bottomNavigationAndPagesMapToTheSameTabIndex() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        ViewPager pager = menu.findViewById(R.id.viewpager);
        // The mapping is checked both ways: mine is page 2, reports page 1 and schedule page 0.
        navigation.setSelectedItemId(R.id.navigation_mine);
        idle();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager must move the navigation selection too.
        pager.setCurrentItem(1);
        idle();
        assertEquals(R.id.navigation_report, navigation.getSelectedItemId());
        navigation.setSelectedItemId(R.id.navigation_schedule);
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void orderBadgeShowsUntilMineIsOpened() throws Exception {
        // Reseeds the server so this test starts from its seeded data, whatever earlier tests
        // changed.
        post("/admin/reseed", "{}");
        // the use cases and the router's services live in statics for the app's process; this
        // test's process starts without the ones an earlier test's screens left there
        for (String[] held : new String[][]{{"com.zalnerio.base.model.usecase.UseCaseFlyweightFactory", "buffer"},
                {"com.alibaba.android.arouter.core.Warehouse", "providers"}}) {
            // Each named static map is read through reflection and emptied; Class.forName throws
            // if either class is not on the classpath.
            java.lang.reflect.Field f = Class.forName(held[0]).getDeclaredField(held[1]);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        }
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        // The navigation item's own view, whose drawn pixels badge() inspects.
        View mine = navigation.findViewById(R.id.navigation_mine);
        // the reminders come with the mine page, which the pager makes beside the reports tab
        navigation.setSelectedItemId(R.id.navigation_report);
        waitFor(() -> badge(mine));
        navigation.setSelectedItemId(R.id.navigation_mine);
        // Opening mine must remove the badge, so this polls until no pixel of that colour is
        // drawn.
        waitFor(() -> !badge(mine));
    }

    /** Whether the view shows the order badge's colour (drawn over it). */
    private static boolean badge(View v) {
        // Width and height are at least 1 because createBitmap throws for a zero size, which a
        // view not yet laid out would have.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only an exact ARGB match counts, so blended edge pixels are ignored; one
                // matching pixel anywhere is enough.
                if (b.getPixel(x, y) == 0xfffe604b) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        // Seeded with a non-empty value so the first check proves something: with the current
        // release the key is expected to become empty.
        Prefs.putString("UPDATE_TIPS", "x");
        menu.checkUpdate(true);
        // The default is "x", so a missing key does not pass as empty.
        waitFor(() -> Prefs.getString("UPDATE_TIPS", "x").isEmpty());
        try {
            // Publishing 1.3.0 makes a newer release available; finally restores 1.2.6 even if an
            // assertion fails.
            post("/admin/app/release?name=1.3.0", "{}");
            menu.checkUpdate(true);
            waitFor(() -> !Prefs.getString("UPDATE_TIPS", "").isEmpty());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(shows(dialog.getWindow().getDecorView(), "1.3.0"));
        } finally {
            post("/admin/app/release?name=1.2.6", "{}");
        }
    }

    @Test
    public void updateDownloadsASignedPackageAndInstallsIt() throws Exception {
        try {
            MenuActivity menu = downloadRelease("/admin/app/release?name=1.3.0");
            // A one-element array lets the lambda store the intent it finds, because lambdas may
            // only capture effectively final locals.
            android.content.Intent[] installer = new android.content.Intent[1];
            waitFor(() -> (installer[0] = install()) != null);
            // The package is handed to the installer through a content URI whose authority is the
            // package name plus ".provider".
            assertEquals(menu.getPackageName() + ".provider", installer[0].getData().getAuthority());
        } finally {
            post("/admin/app/release?name=1.2.6", "{}");
        }
    }

    @Test
    public void packageSignedWithAnotherKeyIsRefused() throws Exception {
        try {
            // Published with signed_by=other; the app must end the download with a failure toast
            // and start no installer.
            downloadRelease("/admin/app/release?name=1.3.0&signed_by=other");
            waitFor(() -> "下载失败".equals(AppSession.latestToast()));
            assertEquals(null, install());
        } finally {
            post("/admin/app/release?name=1.2.6", "{}");
        }
    }

    /** The installed app, signed, is told of the release and its update dialog's download is tapped. */
    private MenuActivity downloadRelease(String release) throws Exception {
        InstalledApp.sign();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        post(release, "{}");
        menu.checkUpdate(true);
        waitFor(() -> !Prefs.getString("UPDATE_TIPS", "").isEmpty());
        // Taps the update dialog's ok button, which starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_id_ok).performClick();
        return menu;
    }

    /** The package installer's intent, once the app started it. */
    private static android.content.Intent install() {
        android.content.Intent next;
        // Each getNextStartedActivity call removes one intent from the queue, so non-installer
        // intents found on the way are consumed.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The MIME type of an Android package archive.
            if ("application/vnd.android.package-archive".equals(next.getType())) {
                return next;
            }
        }
        return null;
    }

    // --- the device's part ---

    private static void idle() throws Exception {
        // Five rounds of 100 ms of looper time, about 500 ms in all, with short real sleeps so
        // background threads can post their results to the main looper.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 150 rounds, 15 s of looper time and about 6 s of real sleep, before failing with
        // "timed out"; the condition is checked after each idle.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return;
            }
            Thread.sleep(40);
        }
        throw new AssertionError("timed out");
    }

    private static boolean shows(View v, String text) {
        // The whole text is compared after newlines become spaces, so wrapped screen text is
        // written here with spaces; only the view's own visibility is checked.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString().replace('\n', ' '))) {
            return true;
        }
        // Depth-first over the children; the first match ends the search.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String post(String path, String json) throws Exception {
        return server.call("POST", path, json);
    }
}
