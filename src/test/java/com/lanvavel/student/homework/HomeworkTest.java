/*
 * Robolectric tests that drive the homework screens with a session signed in before each test,
 * waiting on background loads with AppSession.waitFor before asserting. Each test builds its
 * activity with setup(), so the full lifecycle runs and the list requests start. The assertions
 * then check rendered text with shows, simulate taps with click, and read the next started Intent
 * from a shadow. The last test depends on the order of steps inside it: the prepare page is built
 * only after the practice toggle, so it loads the class with the homework already bound.
 */
package com.lanvavel.student.homework;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.homework.ui.HomeworkActivity;
import com.lanvavel.student.homework.ui.InviteTeacherDialog;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.report.view.ReportDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AppSession;

import com.lanvavel.student.klass.preparing.PrepareKlassActivity;

import static com.lanvavel.student.klass.preparing.PrepareKlassTest.click;
import static com.lanvavel.student.klass.preparing.PrepareKlassTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The homework list from the server opens a homework's detail, which shows the teacher's
 * requirement and the reviews; a review opens the report detail of its class; with no homework the
 * page offers the invite, which opens the poster. "practice" on a
 * homework binds it to the class, and the class's prepare page then holds the homework's score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeworkTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test so each screen loads as a signed-in user; one test then registers
        // a different number on top of this.
        AppSession.login("13800000001", "123456");
    }

    @Test
    public void listOpensAHomework() throws Exception {
        HomeworkActivity list = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows appear only after the load finishes, so the test waits for both rows and an
        // expected name before clicking.
        AppSession.waitFor(() -> rows.getChildCount() > 0 && shows(rows, "王芳"));
        click(rows.getChildAt(0).findViewById(R.id.item));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row maps to homework 7001, the same id the detail test opens directly.
        assertEquals("7001", detail.getStringExtra("EXTRA_HOMEWORK_ID"));
    }

    @Test
    public void withoutHomeworkTheInviteOpensThePoster() throws Exception {
        // A newly registered number has no homework, which is what makes the invite view appear.
        AppSession.register("13800000077");
        HomeworkActivity list = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        View invite = list.findViewById(R.id.homework_invite);
        AppSession.waitFor(invite::isShown);
        click(invite);
        // Both the dialog type and isShowing are checked, so a dialog that was created but never
        // shown would not pass.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InviteTeacherDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailShowsRequirementAndReviewsThatOpenTheReport() throws Exception {
        HomeworkDetailActivity detail = Robolectric.buildActivity(HomeworkDetailActivity.class,
                new Intent().putExtra("EXTRA_HOMEWORK_ID", "7001")).setup().get();
        RecyclerView reviews = detail.findViewById(R.id.review_list);
        // Exactly two reviews are expected; the assertions that follow look for the teacher's
        // requirement, one review text and the second-submission label.
        AppSession.waitFor(() -> reviews.getChildCount() == 2);
        assertTrue(((TextView) detail.findViewById(R.id.tv_klass_teacher_require)).getText().toString().contains("左手音阶每天5遍"));
        assertTrue(shows(reviews, "分手练得不错"));
        assertTrue(shows(reviews, "第2次提交"));

        click(reviews.getChildAt(0).findViewById(R.id.review_click));
        // The intent is read from the application's shadow rather than from the detail activity's.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void practiceBindsTheHomeworkToTheClass() throws Exception {
        // Opened for class 5016, the same class whose prepare page is checked afterwards.
        MyHomeworkListActivity list = Robolectric.buildActivity(MyHomeworkListActivity.class,
                new Intent().putExtra("EXTRA_KLASS_ID", "5016")).setup().get();
        RecyclerView rows = list.findViewById(R.id.report_list);
        AppSession.waitFor(() -> rows.getChildCount() > 0 && shows(rows, "练习作业"));
        click(rows.getChildAt(0).findViewById(R.id.exercise_homework));
        // The button label changing to 取消练习 marks the bind request as finished.
        AppSession.waitFor(() -> shows(rows, "取消练习"));

        // Passes EXTRA_KLASS_TYPE 1 along with the class id; the page is then expected to list the
        // bound homework's score 小步舞曲.
        PrepareKlassActivity page = Robolectric.buildActivity(PrepareKlassActivity.class,
                new Intent().putExtra("EXTRA_KLASS_ID", "5016").putExtra("EXTRA_KLASS_TYPE", 1)).setup().get();
        AppSession.waitFor(() -> shows(page.findViewById(R.id.scores_recyclerView), "小步舞曲"));
    }
}
