/*
 * Checks the app's launch flow under Robolectric's paused looper, where delayed work runs only
 * when a test advances the main looper's clock. The tests cover the splash's delayed routing to
 * login or to the menu, the permission screen's request and its routing once answered, and its
 * retry dialog after a denial. The last test checks that the installed default uncaught-exception
 * handler starts the crash page.
 */
package com.lanvavel.student.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanvavel.student.R;
import com.lanvavel.student.UserApplication;
import com.lanvavel.student.crash.CrashShowActivity;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.menu.MenuActivity;
import com.zalnerio.util.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** The app's start, the splash routing, the permission screen (its retry dialog on a denial) and the crash page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void appStartsAndSplashRoutesToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UserApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at 2900 ms, but the login screen has started 200 ms later, at 3100
        // ms. So the splash's delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAndPermissionScreenRouteToMenuWhenLoggedIn() {
        // With this flag set, both the splash and the permission screen route to the menu.
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Calling delPage directly starts the menu and finishes the screen.
        permission.delPage();
        assertEquals(MenuActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void permissionScreenAsksForWhatIsMissingThenGoesOn() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.commitPermission();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        // The screen asks for five permissions at once.
        assertEquals(5, asked.length);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this
        // answers every permission as granted.
        int[] granted = new int[asked.length];
        permission.onRequestPermissionsResult(1, asked, granted);
        assertEquals(LoginStartActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDenialOffersToAskAgain() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.commitPermission();
        // Kept so that assertNotSame can later show that a second, separate request was made.
        Object firstRequest = shadowOf(permission).getLastRequestedPermission();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        for (String p : asked) {
            // after a first "deny" the system has the app explain why it asks
            shadowOf(permission.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        permission.onRequestPermissionsResult(1, asked, denied);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // On a denial the screen stays open behind the retry dialog.
        assertFalse(permission.isFinishing());

        // The positive button asks again for the same five permissions in the same order.
        retry.findViewById(R.id.easy_dialog_positive_btn).performClick();
        assertNotSame(firstRequest, shadowOf(permission).getLastRequestedPermission());
        assertArrayEquals(asked, shadowOf(permission).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void crashOpensTheCrashPage() {
        // Calls the handler the app installed directly, with a made-up exception on the current
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashShowActivity.class.getName(), crash.getComponent().getClassName());
        // Building CrashShowActivity with the captured intent checks that the page starts from it.
        Robolectric.buildActivity(CrashShowActivity.class, crash).setup();
    }
}
