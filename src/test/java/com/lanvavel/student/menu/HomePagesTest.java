/*
 * Robolectric tests for the home screens, the web page bridge, profile editing, router views,
 * dialogs and click tracking, all run against the local Server. setUp clears two static
 * singletons, logs a session in and sets the user Prefs that later server log lines refer to (user
 * 1001). Network replies come back on other threads, so each test advances the paused looper with
 * idle or polls with waitFor before asserting. Results are read from view text through shows, from
 * dialogs and started intents, and from the server's own record through lastMatch patterns or a
 * direct profile request.
 */
package com.lanvavel.student.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.EditInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnerio.common.arouter.RouterViewService;
import com.zalnerio.student.menu.HomeAboutUsActivity;
import com.zalnerio.uikit.CallTeacherDialog;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.storage.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AppSession;
import standin.server.Server;

/** Web page and tab switch, edit profile, home router views, customer service, call teacher, click tracking. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePagesTest {

    /**
     * Kept so tests can search what the server recorded with lastMatch.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // the screens' HTTP client and loading dialog are statics an earlier test class may have made
        java.lang.reflect.Field f = com.zalnerio.net.NetUtil.class.getDeclaredField("httpManager");
        f.setAccessible(true);
        f.set(null, null);
        f = KplLoadingDialog.class.getDeclaredField("kplLoadingDialog");
        f.setAccessible(true);
        f.set(null, null);
        // The login runs after the statics are cleared. The later checks expect USER_ID 1001 and
        // mobile 13800000001 in Prefs.
        AppSession.login("13800000001", "123456");
        Prefs.putString("USER_ID", "1001");
        Prefs.putString("USER_MOBILE", "13800000001");
        Prefs.putBoolean("IS_LOGIN_NIM", true);
    }

    @Test
    public void webPageBridgeAnswersAndToScheduleSwitchesTheMenuTab() throws Exception {
        // The menu is built first and its pager moved to page 2, so the switch to page 0 that
        // toSchedule causes can be seen on this same pager.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        ViewPager pager = menu.get().findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        idle();
        String url = "http://api.app.example/pages/m1";
        InteractionClassActivity web = Robolectric.buildActivity(InteractionClassActivity.class,
                new Intent().putExtra("WEB_URL", url)).setup().get();
        idle();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // an https page loads no http script or style that could reach the bridge
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // The page bridge is registered on the WebView under the name "kpl".
        InteractionClassActivity.JsInterface kpl = (InteractionClassActivity.JsInterface) shadowOf(view).getJavascriptInterface("kpl");
        // the page on the start host gets the session's token; a page on another host gets none
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        assertEquals("Bearer " + Prefs.getString("TOKEN", ""), kpl.getToken());
        // A page starting on another host gets only the "Bearer " prefix with no token.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://other.example/x", null);
        assertEquals("Bearer ", kpl.getToken());

        shadowOf(Looper.getMainLooper()).idle();
        kpl.toSchedule();
        idle();
        assertTrue(web.isFinishing());
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), tab.getComponent().getClassName());
        menu.newIntent(tab); // MenuActivity is singleTask
        idle();
        // The delivered intent takes the menu back to its first page.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void editProfileChecksTheNameAndSavesToTheServer() throws Exception {
        // Waits until the name loaded from the server, "林小雨", is in the field before editing it.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.tv_edit_name);
        waitFor(() -> "林小雨".equals(name.getText().toString()));
        // An empty name only shows the toast "请填写昵称". profile(), which reads the server directly,
        // proves the stored name is unchanged.
        name.setText("");
        edit.findViewById(R.id.edit_done).performClick();
        idle();
        assertEquals("请填写昵称", AppSession.latestToast());
        assertTrue(profile().contains("\"name\":\"林小雨\""));

        // A valid name plus the boy button saves sex 1. The activity finishing marks that the save
        // came back.
        name.setText("小雨");
        edit.findViewById(R.id.edit_input_gender_boy).performClick();
        edit.findViewById(R.id.edit_done).performClick();
        waitFor(() -> edit.isFinishing());
        String p = profile();
        assertTrue(p, p.contains("\"name\":\"小雨\"") && p.contains("\"sex\":1"));
    }

    @Test
    public void homeRouterViewsShowTheServersStudentAndLatestClass() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        // Each host call adds a fresh container to the window, so the three router views load into
        // separate attached parents.
        FrameLayout info = host(menu), status = host(menu), latest = host(menu);
        ((RouterViewService) ARouter.getInstance().build("/user/get_info").navigation()).loadingView(info, menu);
        RouterViewService statusView = (RouterViewService) ARouter.getInstance().build("/user/get_status").navigation();
        statusView.loadingView(status, menu);
        RouterViewService latestView = (RouterViewService) ARouter.getInstance().build("/kclass/latest_get").navigation();
        latestView.loadingView(latest, menu);
        // an event to either view asks the server again (the student and class are kept app-wide)
        statusView.postEvent(status, new Bundle());
        latestView.postEvent(latest, new Bundle());
        // account 1001 has booked its trial (status 3) and has classes ahead
        waitFor(() -> shows(info, "林小雨") && shows(status, "免费体验课已预约成功") && latest.getVisibility() == View.VISIBLE);
        // The latest-class view shows the lesson's name once it has become visible.
        assertTrue(shows(latest, "钢琴陪练课"));
    }

    @Test
    public void aNewStudentGetsTheTrialDialogOnceAndItLeadsToBooking() throws Exception {
        // A newly registered number, with USER_MOBILE matched to it, has an unbooked trial.
        AppSession.register("13800000099");
        Prefs.putString("USER_MOBILE", "13800000099");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        FrameLayout status = host(menu);
        ((RouterViewService) ARouter.getInstance().build("/user/get_status").navigation()).loadingView(status, menu);
        waitFor(() -> shows(status, "您有一节免费体验课"));
        // The status view opens a KplTrialClassDialog that must be showing.
        Dialog trial = ShadowDialog.getLatestDialog();
        assertTrue(trial instanceof com.lanvavel.util.dialog.KplTrialClassDialog && trial.isShowing());
        // The subscribe button closes the dialog, starts SubscribeActivity and makes the server
        // log the clickAppointfree_class_App event.
        trial.findViewById(R.id.iv_to_subscribe).performClick();
        idle();
        assertTrue(!trial.isShowing());
        assertEquals(com.lanvavel.subscribe.SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> server.lastMatch("sensor \"(clickAppointfree_class_App)\"") != null);

        // A second status view shows the same text, but the latest dialog is still the first one,
        // so the trial dialog was not shown again.
        FrameLayout again = host(menu);
        ((RouterViewService) ARouter.getInstance().build("/user/get_status").navigation()).loadingView(again, menu);
        waitFor(() -> shows(again, "您有一节免费体验课"));
        assertTrue(ShadowDialog.getLatestDialog() == trial);
    }

    @Test
    public void callCcShowsTheCallTeacherDialogFromTheServersReply() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        // The router takes the action "call_cc" with the call URL as data. It is posted on the
        // menu's pager.
        RouterViewService router = (RouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation();
        Bundle call = new Bundle();
        call.putString("action", "call_cc");
        call.putString("data", "http://api.example/user_zeus/api/v2/teacher/call?type=buy");
        router.postEvent(menu.findViewById(R.id.viewpager), call);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallTeacherDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Parentheses are escaped in the pattern, so it matches the literal server line naming
        // user 1001 and type buy.
        assertNotNull(server.lastMatch("head teacher called by (1001) \\(buy\\)"));
    }

    @Test
    public void kefuFromThePageOpensTheServiceAndTracksIt() throws Exception {
        InteractionClassActivity web = Robolectric.buildActivity(InteractionClassActivity.class,
                new Intent().putExtra("WEB_URL", "http://api.app.example/pages/a1")).setup().get();
        idle();
        WebView view = web.findViewById(R.id.webview);
        ((InteractionClassActivity.JsInterface) shadowOf(view).getJavascriptInterface("kpl")).toKefu();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "在线客服"));
        waitFor(() -> server.lastMatch("sensor \"(clickCustomerService_App)\"") != null);
    }

    @Test
    public void aClickIsTrackedWithTheButtonsText() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        idle();
        // The avatar row opens a dialog. Choosing the album entry sends buttonClick with the
        // button's own text as buttonName.
        edit.findViewById(R.id.rl_edit_avatar).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_edit_dialog_photo).performClick();
        waitFor(() -> server.lastMatch("sensor \"buttonClick\" \\{\"buttonName\":\"(从相册选择)\"\\}") != null);
    }

    @Test
    public void videoPagePlaysItsUrlAndDropsTheLoadingDialogOnTheFirstFrame() throws Exception {
        String url = "http://api.app.example/oss/videos/m2.mp4";
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("EXTRA_VIDEO_URL", url)).setup().get();
        // (an earlier test's late network answer may close the app's one loading dialog: ask which showed)
        assertTrue(ShadowDialog.getLatestDialog() instanceof KplLoadingDialog);
        VideoView video = play.findViewById(R.id.videoView);
        assertEquals(url, shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // the host's player: prepared, then the first frame renders
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoPageDropsTheLoadingDialogWhenThePlayerFails() throws Exception {
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("EXTRA_VIDEO_URL", "http://api.app.example/oss/videos/m2.mp4")).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KplLoadingDialog);
        VideoView video = play.findViewById(R.id.videoView);
        // The page must have set an error listener. Calling it with MEDIA_ERROR_UNKNOWN must close
        // the loading dialog.
        MediaPlayer.OnErrorListener onError = shadowOf(video).getOnErrorListener();
        assertNotNull(onError);
        onError.onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutUsListsTheServersEntriesAndARefreshKeepsLoadingMoreOn() throws Exception {
        HomeAboutUsActivity about = Robolectric.buildActivity(HomeAboutUsActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.recycler_view);
        // The server's about-us reply has two entries.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = about.findViewById(R.id.refresh_layout);
        idle();
        assertTrue(loadMoreOn(refresh));
        // a pull that brings back the same first page still lets the list load its next page
        assertTrue(refresh.autoRefresh());
        idle();
        waitFor(() -> loadMoreOn(refresh));
    }

    // --- the device's part ---

    private static FrameLayout host(MenuActivity menu) {
        // Attaches a new FrameLayout to the menu window's decor view so views loaded into it are
        // in a live hierarchy. Every call adds another container.
        FrameLayout f = new FrameLayout(menu);
        ((ViewGroup) menu.getWindow().getDecorView()).addView(f);
        return f;
    }

    /**
     * Reads the signed-in user's record straight from the server with a separate OkHttpClient,
     * using the token from Prefs, and returns the raw JSON body. try-with-resources closes the
     * response.
     */
    private static String profile() throws Exception {
        Request get = new Request.Builder().url("http://api.example/api/users")
                .header("Authorization", "Bearer " + Prefs.getString("TOKEN", "")).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            return r.body().string();
        }
    }

    /**
     * enableLoadMore is read by reflection because the test reads it straight from the
     * SmartRefreshLayout field.
     */
    private static boolean loadMoreOn(SmartRefreshLayout refresh) throws Exception {
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(refresh);
    }

    /**
     * Five rounds, each advancing the paused main looper by 100 ms (500 ms of looper time in all)
     * and then sleeping 20 ms of real time. The sleeps let background replies post their work
     * before the next round runs it.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Polls through AppSession.waitFor until the condition holds.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        AppSession.waitFor(done);
    }

    /**
     * Depth-first search that returns true as soon as any visible TextView, buttons included, has
     * exactly this text. Only the view's own visibility is checked, not its parents'.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
