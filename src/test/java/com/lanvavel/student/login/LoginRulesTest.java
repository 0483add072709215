/*
 * Robolectric tests, run with a paused main looper, for the login rules. They check the length
 * limits that enable or disable the phone, password and code steps, and what loginSuccess stores
 * or opens for a complete or incomplete profile. They also check which logout codes clear the
 * saved token. Each test builds its own screen. Only the session test starts the local server and
 * uses the LoginJobsTest helpers.
 */
package com.lanvavel.student.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.view.LoginInputInfoActivity;
import com.lanvavel.student.login.view.LoginOldActivity;
import com.lanvavel.student.login.view.UserAgreementActivity;
import com.lanvavel.student.login.viewmodel.LoginPasswordViewModel;
import com.lanvavel.student.login.viewmodel.LoginTelViewModel;
import com.lanvavel.student.login.viewmodel.LoginViewModel;
import com.lanvavel.student.login.viewmodel.ResetPasswordViewModel;
import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.util.storage.Prefs;

import org.greenrobot.eventbus.EventBus;

import standin.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The rules the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginRulesTest {

    /**
     * Builds UserAgreementActivity through create, start and resume only to get a live Activity
     * for the view models. Nothing about that screen itself is checked.
     */
    private Activity screen() {
        return Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
    }

    @Test
    public void phoneLengthIsElevenForPlus86AndMoreThanSixElsewhere() {
        // The empty number fails first. Until a country code is set, exactly eleven digits pass:
        // ten and twelve both fail.
        LoginTelViewModel vm = new LoginTelViewModel(screen());
        assertFalse(vm.verifyTel());
        vm.fillTel("13800000001");
        assertTrue(vm.verifyTel());
        vm.fillTel("1380000000");
        assertFalse(vm.verifyTel());
        vm.fillTel("138000000012");
        assertFalse(vm.verifyTel());

        // After switching the code to "852" the rule is a lower bound only. Six digits fail, while
        // seven and twelve both pass.
        vm.updateI18NCode("852");
        vm.fillTel("612345");
        assertFalse(vm.verifyTel());
        vm.fillTel("6123456");
        assertTrue(vm.verifyTel());
        vm.fillTel("138000000012");
        assertTrue(vm.verifyTel());
    }

    @Test
    public void oldLoginNeedsSixDigitCodeOrSixCharPassword() {
        AuthPreferences.saveUserTel("13900000099"); // no account: the code screen asks the server for none
        // Opened with TYPE set to PHONE. The outcome under test is whether the next button is
        // clickable, not whether it is enabled.
        LoginOldActivity old = Robolectric.buildActivity(LoginOldActivity.class,
                new Intent().putExtra(LoginOldActivity.TYPE, LoginOldActivity.PHONE)).setup().get();
        EditText password = old.findViewById(R.id.login_password);
        password.setText("12345");
        assertFalse(old.findViewById(R.id.login_old_next).isClickable());
        password.setText("123456");
        assertTrue(old.findViewById(R.id.login_old_next).isClickable());

        // Clicking the first title switches to the code mode, so the same next button now follows
        // the length of the code field.
        old.findViewById(R.id.login_title_one).performClick();
        EditText code = old.findViewById(R.id.login_verify_code);
        code.setText("12345");
        assertFalse(old.findViewById(R.id.login_old_next).isClickable());
        code.setText("123456");
        assertTrue(old.findViewById(R.id.login_old_next).isClickable());
    }

    @Test
    public void passwordScreensNeedSixCharacters() {
        Activity screen = screen();
        // The field is attached through setEditTextListener, so nextEnable changes on each
        // setText. destroy is called before the same screen is reused for the reset model.
        LoginPasswordViewModel vm = new LoginPasswordViewModel(screen, "login");
        EditText field = new EditText(screen);
        vm.setEditTextListener(field);
        field.setText("abcde");
        assertFalse(vm.nextEnable.get());
        field.setText("abcdef");
        assertTrue(vm.nextEnable.get());
        vm.destroy();

        // The reset model needs both fields valid: a six-digit SMS code and a password of at least
        // six characters. Shortening the code to five disables next again even though the password
        // still passes.
        ResetPasswordViewModel reset = new ResetPasswordViewModel(screen);
        EditText sms = new EditText(screen);
        EditText pwd = new EditText(screen);
        reset.setSmsEditTextListener(sms, new android.view.View(screen));
        reset.setPasswordEditTextListener(pwd, new android.view.View(screen));
        sms.setText("123456");
        pwd.setText("abcde");
        assertFalse(reset.nextEnable.get());
        pwd.setText("abcdef");
        assertTrue(reset.nextEnable.get());
        sms.setText("12345");
        assertFalse(reset.nextEnable.get());
    }

    @Test
    public void loginSuccessSavesACompleteSessionOrAsksForTheProfile() throws Exception {
        // The server is started before LoginJobsTest.clientAfterServer, which the helper's name
        // ties to that order.
        Server.start();
        LoginJobsTest.clientAfterServer();
        LoginViewModel vm = new LoginViewModel(screen());
        // A complete profile (account_status 2 with name, sex and birth date) is written to the
        // Prefs keys read below. It sets IS_LOGIN_NIM to true and IS_LOGIN to false.
        vm.loginSuccess("{\"token\":\"tok-0123456789\",\"user\":{\"id\":\"77\",\"mobile\":\"13900000077\","
                + "\"account_status\":2,\"name\":\"小雨\",\"sex\":2,\"birth_on\":\"2012-01-02\"}}");
        assertEquals("tok-0123456789", Prefs.getString("TOKEN", ""));
        assertEquals("77", Prefs.getString("USER_ID", ""));
        assertEquals("13900000077", Prefs.getString("USER_MOBILE", ""));
        assertEquals(2, Prefs.getInt("Account_status", 0));
        assertEquals("小雨", Prefs.getString("USER_NAME", ""));
        assertEquals(2, Prefs.getInt("USER_SEX", 0));
        assertEquals("13900000077", AuthPreferences.getUserTel());
        assertTrue(Prefs.getBoolean("IS_LOGIN_NIM", false));
        assertFalse(Prefs.getBoolean("IS_LOGIN", true));
        // then the NIM token is asked for with that session, which the server doesn't know: 401 ends it
        LoginJobsTest.waitFor(() -> Prefs.getString("TOKEN", "").isEmpty());
        assertFalse(Prefs.getBoolean("IS_LOGIN_NIM", true));

        // An incomplete profile (status 0, empty name) still saves the token. IS_LOGIN_NIM stays
        // false, and the next started activity is LoginInputInfoActivity with an empty USER_NAME
        // extra.
        vm.loginSuccess("{\"token\":\"tok-9876543210\",\"user\":{\"id\":\"78\",\"mobile\":\"13900000078\","
                + "\"account_status\":0,\"name\":\"\",\"sex\":0,\"birth_on\":\"\"}}");
        assertEquals("tok-9876543210", Prefs.getString("TOKEN", ""));
        assertFalse(Prefs.getBoolean("IS_LOGIN_NIM", false));
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginInputInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("", info.getStringExtra(LoginInputInfoActivity.USER_NAME));
    }

    @Test
    public void only401And4010EndTheSession() {
        // Each post is followed by idling the paused main looper, so any work the post queued
        // there has run before the token is read. Code 500 leaves the token in place, while 4010
        // clears it.
        Prefs.putString("TOKEN", "token-0123456789");
        EventBus.getDefault().post(new LogoutMsg(500));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-0123456789", Prefs.getString("TOKEN", ""));
        EventBus.getDefault().post(new LogoutMsg(4010));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Prefs.getString("TOKEN", "x"));
    }
}
