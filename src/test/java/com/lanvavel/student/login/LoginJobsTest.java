/*
 * Walks the login screens against the local Server. Each test builds the screen that starts a job,
 * types and clicks as a user would, then polls with waitFor until the expected activity starts or
 * a server message arrives. setUp starts the server, resets the static HTTP client and loading
 * dialog, and registers for ErrorMsg events; tearDown unregisters. SMS codes are read back from
 * the server's log with lastMatch. newNumber supplies random numbers, so a registration most
 * likely meets a number the server does not know.
 */
package com.lanvavel.student.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.launcher.ExportSplashActivity;
import com.lanvavel.student.login.model.InternalPhoneBean;
import com.lanvavel.student.login.view.LoginI18NActivity;
import com.lanvavel.student.login.view.LoginInputInfoActivity;
import com.lanvavel.student.login.view.LoginOldActivity;
import com.lanvavel.student.login.view.LoginPasswordActivity;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.login.view.LoginTelActivity;
import com.lanvavel.student.login.view.LoginVerifyActivity;
import com.lanvavel.student.login.view.ResetPasswordActivity;
import com.lanvavel.student.login.view.UserAgreementActivity;
import com.lanvavel.student.login.viewmodel.LoginViewModel;
import com.lanvavel.student.menu.MenuActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.ErrorMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import standin.server.Server;

/** The login and session jobs and the token link against the backend stand-in, each from the screen that starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobsTest {

    private Server server;
    /**
     * Server messages in arrival order. Tests read index 0 once waitFor sees the list is
     * non-empty.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        clientAfterServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Server messages the app shows (NetUtil posts them as ErrorMsg for the toast). */
    @Subscribe
    public void onError(ErrorMsg msg) {
        errors.add(msg.getMsg());
    }

    @Test
    public void startScreenLeadsToPhoneEntryAndShowsKickOut() {
        LoginStartActivity start = Robolectric.buildActivity(LoginStartActivity.class).setup().get();
        // The login button opens phone entry and finishes the start screen.
        start.findViewById(R.id.login_btn).performClick();
        assertEquals(LoginTelActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Starting with KICK_OUT set makes the screen show a dialog with the kickout_content text.
        Intent kicked = new Intent(RuntimeEnvironment.getApplication(), LoginStartActivity.class).putExtra("KICK_OUT", true);
        Robolectric.buildActivity(LoginStartActivity.class, kicked).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.kickout_content)));
    }

    @Test
    public void phoneEntrySendsNewNumbersToCodeAndKnownOnesToOldLogin() throws Exception {
        String tel = newNumber();
        LoginTelActivity entry = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        enterTel(entry, tel);
        Intent verify = waitForStart(entry, LoginVerifyActivity.class);
        // A new number leads to the code screen in register mode, saves the typed number and sets
        // the user status to 1. The known number below leads to old login and sets status 3.
        assertEquals("register", verify.getStringExtra("TYPE"));
        assertEquals(tel, AuthPreferences.getUserTel());
        assertEquals(1, UserCache.getUserStatus());

        Thread.sleep(1000); // the next button ignores a second tap within one second
        enterTel(entry, "13800000001");
        assertNotNull(waitForStart(entry, LoginOldActivity.class));
        assertEquals(3, UserCache.getUserStatus());
    }

    @Test
    public void areaCodePickerHandsItsCodeToPhoneEntry() throws Exception {
        // The controller is kept so the picker's result can be delivered back to this screen
        // later.
        org.robolectric.android.controller.ActivityController<LoginTelActivity> c = Robolectric.buildActivity(LoginTelActivity.class).setup();
        c.get().findViewById(R.id.login_i18n).performClick();
        Intent toPicker = waitForStart(c.get(), LoginI18NActivity.class);
        LoginI18NActivity picker = Robolectric.buildActivity(LoginI18NActivity.class, toPicker).setup().get();
        final ListView list = picker.findViewById(R.id.city_list);
        waitFor(() -> list.getAdapter() != null);
        int at = -1;
        // Finds the row whose code is 852. The loop stops at the first match.
        for (int i = 0; i < list.getAdapter().getCount() && at < 0; i++) {
            if ("852".equals(((InternalPhoneBean.PhoneBean) list.getAdapter().getItem(i)).getCode())) {
                at = i;
            }
        }
        // The list's first row belongs to the 热门 group.
        assertEquals("热门", ((InternalPhoneBean.PhoneBean) list.getAdapter().getItem(0)).getPrefix());
        // Clicking row at with a null view picks that area code and finishes the picker.
        list.performItemClick(null, at, at);
        assertTrue(picker.isFinishing());

        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed to the entry screen by hand.
        shadowOf(c.get()).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The button shows the code with a plus, while AuthPreferences stores it without one (see
        // the last check).
        assertEquals("+852", ((TextView) c.get().findViewById(R.id.login_i18n)).getText().toString());
        enterTel(c.get(), "61234567");
        assertNotNull(waitForStart(c.get(), LoginOldActivity.class));
        assertEquals("852", AuthPreferences.getUserI18N());
    }

    @Test
    public void codeScreenShowsTheServersMessageThenOpensPassword() throws Exception {
        String tel = newNumber();
        LoginVerifyActivity verify = openVerify(tel);
        // Types a code that cannot be the real one: 111111 if the server's code happens to be
        // 000000, otherwise 000000.
        typeInto(verify, R.id.login_verify_code, "000000".equals(code(tel)) ? "111111" : "000000");
        verify.findViewById(R.id.login_verify_next).performClick();
        waitFor(() -> !errors.isEmpty());
        // The server's message reaches errors through the ErrorMsg subscription.
        assertEquals("验证码错误", errors.get(0));

        typeInto(verify, R.id.login_verify_code, code(tel));
        verify.findViewById(R.id.login_verify_next).performClick();
        Intent password = waitForStart(verify, LoginPasswordActivity.class);
        assertEquals("register", password.getStringExtra("TYPE"));
        // A correct code also stores a token longer than 10 characters.
        assertTrue(Prefs.getString("TOKEN", "").length() > 10);
    }

    @Test
    public void b5b6b7NewAccountSetsPasswordAndProfileThenOpensMenu() throws Exception {
        String tel = newNumber();
        LoginVerifyActivity verify = openVerify(tel);
        typeInto(verify, R.id.login_verify_code, code(tel));
        verify.findViewById(R.id.login_verify_next).performClick();
        Intent toPassword = waitForStart(verify, LoginPasswordActivity.class);

        LoginPasswordActivity password = Robolectric.buildActivity(LoginPasswordActivity.class, toPassword).setup().get();
        typeInto(password, R.id.login_password, "secret1");
        password.findViewById(R.id.login_old_next).performClick();
        Intent toInfo = waitForStart(password, LoginInputInfoActivity.class);

        LoginInputInfoActivity info = Robolectric.buildActivity(LoginInputInfoActivity.class, toInfo).setup().get();
        typeInto(info, R.id.login_input_name, "小明");
        info.findViewById(R.id.login_input_gender_boy).performClick();
        // The first tap comes before a birthday is chosen, so no request is made and the login
        // flag stays false.
        info.findViewById(R.id.login_old_next).performClick();
        assertFalse("no request before the birthday is set", Prefs.getBoolean("IS_LOGIN_NIM", false));
        info.findViewById(R.id.login_input_date).performClick();
        // The date picker is a PopupWindow; clickText presses its yes_confirm text.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(clickText(picker.getContentView(), RuntimeEnvironment.getApplication().getString(R.string.yes_confirm)));
        info.findViewById(R.id.login_old_next).performClick();
        assertNotNull(waitForStart(info, MenuActivity.class));
        // A completed profile sets the login flag and stores a user token.
        assertTrue(Prefs.getBoolean("IS_LOGIN_NIM", false));
        assertFalse(AuthPreferences.getUserToken().isEmpty());
    }

    @Test
    public void oldUserLogsInWithPasswordOrCode() throws Exception {
        // The old-login screen is opened for a known account with area code 86. It tries a wrong
        // password first, then the right one.
        AuthPreferences.saveUserTel("13800000001");
        AuthPreferences.saveUserI18N("86");
        LoginOldActivity old = Robolectric.buildActivity(LoginOldActivity.class,
                new Intent().putExtra(LoginOldActivity.TYPE, LoginOldActivity.PHONE)).setup().get();
        typeInto(old, R.id.login_password, "wrong99");
        old.findViewById(R.id.login_old_next).performClick();
        waitFor(() -> !errors.isEmpty());
        assertEquals("密码错误", errors.get(0));

        typeInto(old, R.id.login_password, "123456");
        old.findViewById(R.id.login_old_next).performClick();
        assertNotNull(waitForStart(old, MenuActivity.class));
        // A successful password login saves the account's name.
        assertEquals("林小雨", Prefs.getString("USER_NAME", ""));

        LoginOldActivity byCode = Robolectric.buildActivity(LoginOldActivity.class,
                new Intent().putExtra(LoginOldActivity.TYPE, LoginOldActivity.PHONE)).setup().get();
        // The code before the click is kept, so the wait below holds until the server has logged a
        // new one.
        String before = code("13800000001");
        byCode.findViewById(R.id.login_title_one).performClick();
        waitFor(() -> code("13800000001") != null && !code("13800000001").equals(before));
        typeInto(byCode, R.id.login_verify_code, code("13800000001"));
        byCode.findViewById(R.id.login_old_next).performClick();
        assertNotNull(waitForStart(byCode, MenuActivity.class));
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() throws Exception {
        AuthPreferences.saveUserTel("61234567");
        AuthPreferences.saveUserI18N("852");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The same before/after pattern: the timer click must make the server log a fresh code for
        // this number.
        String before = code("61234567");
        reset.findViewById(R.id.tv_timer).performClick();
        waitFor(() -> code("61234567") != null && !code("61234567").equals(before));
        typeInto(reset, R.id.edit_sms, code("61234567"));
        typeInto(reset, R.id.edit_new_password, "newpass8");
        reset.findViewById(R.id.login_tel_next).performClick();
        // The reset screen finishes once the reset has gone through. It also logs the account in,
        // with user id 1003.
        waitFor(reset::isFinishing);
        assertTrue(Prefs.getBoolean("IS_LOGIN_NIM", false));
        assertEquals("1003", Prefs.getString("USER_ID", ""));
        // The new password is checked straight against the login path, without any screen.
        assertTrue(post("/api/users/login", "{\"mobile\":\"61234567\",\"area_code\":\"852\",\"password\":\"newpass8\"}").contains("\"ret\":true"));
    }

    @Test
    public void agreementPageLoadsTheChosenDocument() {
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // type 1 selects the document whose title and loaded URL are checked.
        assertEquals("示例学堂隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://www.classroom.example/m/protocal", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void logoutAndAnExpiredSessionClearItAndOpenLogin() throws Exception {
        // logout as the Mine tab does it
        Prefs.putString("TOKEN", "token-0123456789");
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        UserManager.getInstance(RuntimeEnvironment.getApplication()).logout(false, true);
        // The defaults differ from the expected values, so a returned default cannot satisfy these
        // checks.
        assertEquals("", Prefs.getString("TOKEN", "x"));
        assertFalse(Prefs.getBoolean("IS_LOGIN_NIM", true));
        assertEquals(LoginStartActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the server ends the session; the app's next call gets 401 and logs out
        String login = post("/api/users/login", "{\"mobile\":\"13800000001\",\"area_code\":\"86\",\"password\":\"123456\"}");
        // Pulls the token value out of the login reply's JSON text.
        Prefs.putString("TOKEN", login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"));
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        post("/admin/expire_sessions", "{\"mobile\":\"13800000001\"}");
        // Any activity will do as the model's context. Its call meets the expired session and gets
        // 401.
        new LoginViewModel(Robolectric.buildActivity(UserAgreementActivity.class).setup().get()).fetchNimToken();
        Intent login2 = waitForStart(null, LoginTelActivity.class);
        // The forced logout opens phone entry with KICK_OUT set and clears the stored session, as
        // the plain logout above did.
        assertTrue(login2.getBooleanExtra("KICK_OUT", false));
        assertEquals("", Prefs.getString("TOKEN", "x"));
        assertFalse(Prefs.getBoolean("IS_LOGIN_NIM", true));
    }

    @Test
    public void tokenLinkLogsInAndRelaunches() throws Exception {
        String body = post("/admin/export_token", "{\"mobile\":\"13800000001\",\"area_code\":\"86\"}");
        // The same regex extracts the token issued for the link.
        String token = body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // A VIEW intent whose data carries the token as a query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://link?token=" + token));
        // another app may start it: its manifest entry is exported
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), ExportSplashActivity.class), 0).exported);
        ExportSplashActivity splash = Robolectric.buildActivity(ExportSplashActivity.class, link).setup().get();
        // The screen logs in from the token, then kills its own process so the app relaunches;
        // ShadowProcess records the kill.
        waitFor(() -> Prefs.getBoolean("IS_LOGIN_NIM", false));
        assertEquals("1001", Prefs.getString("USER_ID", ""));
        assertTrue(Prefs.getString("TOKEN", "").length() > 10);
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // --- the device's part ---

    /**
     * The stand-in's certificate is trusted from Server.start() on; an app HTTP client that an
     * earlier test class made before that trusts nothing of it: the screens' next NetUtil is
     * made anew (Robolectric keeps statics from one test class to the next).
     */
    static void clientAfterServer() throws Exception {
        java.lang.reflect.Field f = com.zalnerio.net.NetUtil.class.getDeclaredField("httpManager");
        f.setAccessible(true);
        f.set(null, null);
        // likewise the loading dialog, kept in a static field, may be one of an earlier test's screens
        f = KplLoadingDialog.class.getDeclaredField("kplLoadingDialog");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static String newNumber() {
        // 139 followed by eight random digits, zero-padded: nextInt(100000000) is below 10^8, so
        // 42 becomes 13900000042.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private String code(String tel) {
        // Returns the first group of the server log's last match: the digits of the code sent to
        // this number. The pattern allows any digit run and a dash before the number. Callers
        // treat null as "no code logged yet".
        return server.lastMatch("sms code for \\d+-" + tel + ": (\\d+)");
    }

    private LoginVerifyActivity openVerify(String tel) throws Exception {
        AuthPreferences.saveUserTel(tel);
        AuthPreferences.saveUserI18N("86");
        // Status 1 is the value phone entry sets for a new number.
        UserCache.setUserStatus(1);
        LoginVerifyActivity verify = Robolectric.buildActivity(LoginVerifyActivity.class,
                new Intent().putExtra(LoginVerifyActivity.TYPE, LoginVerifyActivity.REGISTER)).setup().get();
        // Opening the code screen makes the server log a code for the number, and the tests wait
        // for it.
        waitFor(() -> code(tel) != null);
        return verify;
    }

    private static void enterTel(Activity entry, String tel) {
        typeInto(entry, R.id.login_tel, tel);
        entry.findViewById(R.id.login_tel_next).performClick();
    }

    private static void typeInto(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling lets the text-change work the screen posts run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 150 rounds. Each round advances the paused main looper 100 ms of simulated time (15 s
     * in all), checks the condition, then sleeps 40 ms of real time (6 s in all) so work on other
     * threads can land. It fails with "timed out" if the condition never holds.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return;
            }
            Thread.sleep(40);
        }
        fail("timed out");
    }

    /** The next activity of that class the screen (or the app) started. */
    private static Intent waitForStart(Activity from, Class<? extends Activity> cls) throws Exception {
        // A one-element array lets the lambda store the intent it finds.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Drains every activity the application has started. It keeps the last one of the
            // wanted class and discards the others.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the text whether or not it is a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Answers with performClick's own result, so clicking a text that has no listener
            // reports false.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What an outside page or tool hands the server (the stand-in's admin paths, or a plain login). */
    private String post(String path, String json) throws Exception {
        // The reply body comes back as text for the caller to search.
        return server.call("POST", path, json);
    }
}
