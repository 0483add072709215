package com.zalnerio.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalnerio.util.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The schedule's calendar range and month query (DateUtil.getAfterMonth), the class start/end
 * stamps taken when entering a room (TimeLimitUtil), and the login flag the splash routes on
 * (Prefs, kept across a rebuilt Prefs as at the next app start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleTimeTest {

    @Test
    public void calendarRangeEndsSixMonthsLater() {
        // ScheduleFragment passes an unpadded date; the result is split on "-" into ints.
        assertEquals("2021-05-15", DateUtil.getAfterMonth("2020-11-15", 6));
        // Month query end for August: one month after the first.
        assertEquals("2020-09-01", DateUtil.getAfterMonth("2020-8-1", 1));
        // A day the later month lacks falls back to its last day.
        assertEquals("2020-02-29", DateUtil.getAfterMonth("2019-8-31", 6));
        assertEquals("周四", DateUtil.getWeekFormDate("2020-12-10"));
    }

    @Test
    public void klassStartAndEndInSeconds() throws Exception {
        String klass = "2020-12-10 周四 08:00-09:30";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertEquals(f.parse("2020-12-10 08:00").getTime() / 1000, TimeLimitUtil.getKlassStartTime(klass));
        assertEquals(f.parse("2020-12-10 09:30").getTime() / 1000, TimeLimitUtil.getKlassEndTime(klass));
    }

    @Test
    public void loginFlagSurvivesPrefsRebuild() {
        Application app = RuntimeEnvironment.getApplication();
        build(app);
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        Prefs.putDouble("Agora_Audio_Loss_Ratio", 0.25);
        build(app);
        assertEquals(true, Prefs.getBoolean("IS_LOGIN_NIM", false));
        assertEquals(0.25, Prefs.getDouble("Agora_Audio_Loss_Ratio", 0.3), 0);
        assertEquals(0.3, Prefs.getDouble("missing", 0.3), 0);
    }

    private static void build(Application app) {
        new Prefs.Builder()
                .setContext(app)
                .setMode(Application.MODE_PRIVATE)
                .setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
