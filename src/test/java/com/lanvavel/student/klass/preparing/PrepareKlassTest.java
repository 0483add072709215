/*
 * Tests the prepare page and the requirement screen it opens, under Robolectric with an account
 * signed in through AppSession before each test. The static helpers open, shows and click are
 * shared with LocalScoreTest. open builds the page for a class id and waits for its title, shows
 * searches a view tree for text, and click taps a view and then drains the main looper.
 * Requirements are sent from ChattingResolvedActivity and then checked on a newly opened prepare
 * page, so each check rests on what the server kept rather than on the first page's state.
 */
package com.lanvavel.student.klass.preparing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.homework.MyHomeworkListActivity;
import com.lanvavel.uikit.KplKlassRequireTextInputView;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.util.storage.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AppSession;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prepare page shows its class from the server, and a text requirement added on the
 * requirement screen, or a voice one recorded while the button is held, is kept by the server and
 * shown when the page loads again; empty and over-200 texts and the family-requirement limit only
 * toast; unbinding the class's homework score asks first, then the server drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrepareKlassTest {

    @Before
    public void signIn() throws Exception {
        AppSession.login("13800000001", "123456");
    }

    static PrepareKlassActivity open(String klassId) throws Exception {
        // Every page opened here gets class type 1 besides its class id.
        Intent intent = new Intent().putExtra("EXTRA_KLASS_ID", klassId).putExtra("EXTRA_KLASS_TYPE", 1);
        PrepareKlassActivity page = Robolectric.buildActivity(PrepareKlassActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.prepare_klass_title);
        // Holds the caller until the title has text, so callers can read the page's other fields
        // straight away.
        AppSession.waitFor(() -> title.getText().length() > 0);
        return page;
    }

    /**
     * Depth-first search that returns true if this view or any descendant is a TextView whose text
     * contains the given text. Hidden views count too, and it matches substrings, so "要求1" is also
     * found inside "要求10".
     */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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

    /**
     * Taps the add button and takes the next intent the page started. It asserts the intent
     * targets the requirement screen before building that screen; if nothing was started, next is
     * null and the test fails here.
     */
    private static ChattingResolvedActivity requirementScreen(PrepareKlassActivity page) {
        click(page.findViewById(R.id.tv_add_class));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChattingResolvedActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChattingResolvedActivity.class, next).setup().get();
    }

    private static void send(ChattingResolvedActivity screen, String text) {
        ((KplKlassRequireTextInputView) screen.findViewById(R.id.text_input_view)).setText(text);
        click(screen.findViewById(R.id.tv_send));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preparePageShowsTheClassFromTheServer() throws Exception {
        PrepareKlassActivity page = open("5005");
        assertEquals("钢琴陪练课", ((TextView) page.findViewById(R.id.prepare_klass_title)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.prepare_coach_name)).getText().toString().isEmpty());
        // Expects a four-digit year, two-digit month and day, a space, some text, a space, then a
        // start and end time as HH:MM-HH:MM.
        assertTrue(((TextView) page.findViewById(R.id.prepare_klass_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} .+ \\d{2}:\\d{2}-\\d{2}:\\d{2}"));
    }

    @Test
    public void textRequirementIsKeptAndShownAfterAReload() throws Exception {
        PrepareKlassActivity page = open("5007");
        ChattingResolvedActivity screen = requirementScreen(page);
        send(screen, "先分手练习第三段");
        // A success toast is the sign that the server accepted the text; only then is the page
        // reopened.
        AppSession.waitFor(() -> "上传成功".equals(AppSession.latestToast()));

        // A new page instance loads the class again from the server, so the text can only come
        // from what was kept.
        PrepareKlassActivity again = open("5007");
        LinearLayout list = again.findViewById(R.id.ll_class);
        AppSession.waitFor(() -> shows(list, "先分手练习第三段"));
    }

    @Test
    public void voiceRequirementHeldThreeSecondsIsRecordedAndUploaded() throws Exception {
        // the signed-in app has its storage client (the upload's), with a token for its mobile
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        Prefs.putString("USER_MOBILE", "13800000001");
        ChattingResolvedActivity screen = requirementScreen(open("5007"));
        // Switches the screen from text input to the hold-to-record button.
        click(screen.findViewById(R.id.voice_text_switch_iv));
        View record = screen.findViewById(R.id.record_voice);
        // the button takes a press only a second (of the wall clock) after the screen opened
        Thread.sleep(1100);
        // Touch events carry times from the uptime clock, which Robolectric moves forward when the
        // looper is idled for a period.
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves the main looper's clock three seconds forward while the button is held down, so
        // the recording lasts three seconds without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The release keeps the press's down time and uses the advanced clock, giving the gesture
        // a length of about three seconds.
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        AppSession.waitFor(() -> "上传成功".equals(AppSession.latestToast()));

        PrepareKlassActivity again = open("5007");
        // A voice entry has no text to search for, so the reload looks for the parent-requirement
        // label instead.
        AppSession.waitFor(() -> shows(again.findViewById(R.id.ll_class), "家长要求"));
    }

    @Test
    public void emptyOrTooLongTextOnlyToasts() throws Exception {
        ChattingResolvedActivity screen = requirementScreen(open("5008"));
        // Spaces only count as empty input.
        send(screen, "   ");
        assertEquals("输入不能为空", AppSession.latestToast());
        StringBuilder text = new StringBuilder();
        // 201 characters, one more than the limit.
        for (int i = 0; i < 201; i++) {
            text.append('音');
        }
        send(screen, text.toString());
        assertEquals("输入内容不能超过200字", AppSession.latestToast());
        // Cutting to 200 characters, the limit itself, has to be accepted and uploaded.
        text.setLength(200);
        send(screen, text.toString());
        AppSession.waitFor(() -> "上传成功".equals(AppSession.latestToast()));
    }

    @Test
    public void familyRequirementsStopAtTheClassLimit() throws Exception {
        // Each of the five sends opens a fresh page for class 5006 and waits for its success toast
        // before the next one.
        for (int i = 1; i <= 5; i++) {
            ChattingResolvedActivity screen = requirementScreen(open("5006"));
            send(screen, "要求" + i);
            AppSession.waitFor(() -> "上传成功".equals(AppSession.latestToast()));
        }
        PrepareKlassActivity page = open("5006");
        // Waiting for the fifth entry makes sure the page has loaded all five before the sixth
        // tap.
        AppSession.waitFor(() -> shows(page.findViewById(R.id.ll_class), "要求5"));
        click(page.findViewById(R.id.tv_add_class));
        // The sixth tap is refused with the limit toast.
        assertEquals("家长要求最多添加5条哦～", AppSession.latestToast());
        // No requirement screen is started after that toast.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void unbindingTheHomeworkScoreAsksThenTheServerDropsIt() throws Exception {
        // First the class 5016 homework list binds a score to the class: the first row's exercise
        // button is tapped, and the row's button switching to the cancel label shows it took
        // effect.
        MyHomeworkListActivity homework = Robolectric.buildActivity(MyHomeworkListActivity.class,
                new Intent().putExtra("EXTRA_KLASS_ID", "5016")).setup().get();
        RecyclerView rows = homework.findViewById(R.id.report_list);
        AppSession.waitFor(() -> shows(rows, "练习作业"));
        click(rows.getChildAt(0).findViewById(R.id.exercise_homework));
        AppSession.waitFor(() -> shows(rows, "取消练习"));

        PrepareKlassActivity page = open("5016");
        RecyclerView scores = page.findViewById(R.id.scores_recyclerView);
        AppSession.waitFor(() -> shows(scores, "小步舞曲"));
        // The delete button on the first score row opens a confirmation instead of deleting at
        // once.
        click(scores.getChildAt(0).findViewById(R.id.score_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("删除主课作业练习", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        click(ask.findViewById(R.id.tv_positive));
        // Only after the positive button is tapped does the score leave the list, once the page
        // reflects the server's removal.
        AppSession.waitFor(() -> !shows(scores, "小步舞曲"));
    }
}
