/*
 * Exercises the report module's tab, detail and evaluation screens and its router services under
 * Robolectric against the server AppSession logs into. signIn logs in and creates a new
 * BaseActivity host for each test. showTab adds the list fragment to that host and waits for the
 * first page. row binds any list position through the adapter, and detail reads a report from the
 * server over OkHttp so tests can confirm what was stored. openCommit hands back the evaluation
 * screen only after its star tags have loaded. showBubble builds a bottom navigation once and
 * reuses the read-comment service on later calls within a test.
 */
package com.zalnerio.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.report.view.ReportCommitActivity;
import com.zalnerio.report.view.ReportDetailActivity;
import com.zalnerio.report.view.ReportFragment;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.server.AppSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reports tab against the server stand-in (11 reports of the seed student, 10 a page),
 * the coach evaluation and the two routers; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReportTest {

    /**
     * Replaced before each test, so fragments and content views from one test do not carry over.
     */
    private BaseActivity<?> host;

    @Before
    public void signIn() throws Exception {
        AppSession.login("13800000001", "123456");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private ReportFragment showTab() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/reportnew/list").navigation();
        // commitNow attaches the fragment synchronously, so its view exists as soon as this line
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.report_list);
        // The first page has arrived once the adapter holds any item.
        AppSession.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return (ReportFragment) tab;
    }

    /** Row i of the list, bound by the list's own adapter. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder for the item's view type and binds position i to it, so rows outside
        // the visible area can be read without measuring or laying out the list; the view returned
        // is a new one, not a child of the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The report of class klassId as the server answers it now. */
    private static JSONObject detail(String klassId) throws Exception {
        // Sends GET report info for the given id with the stored TOKEN as a Bearer header, and
        // returns the response's "data" object.
        Request request = new Request.Builder().url("http://api.example/user_zeus/api/v2/report/info?id=" + klassId)
                .header("Authorization", "Bearer " + com.zalnerio.util.storage.Prefs.getString("TOKEN", "")).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("data");
        }
    }

    private ReportCommitActivity openCommit(String klassId) throws Exception {
        ReportInfoBean bean = new ReportInfoBean();
        bean.setId(klassId);
        bean.setTitle("钢琴陪练课");
        // The screen takes its report from the bean passed under EXTRA_REPORT_BEAN; only the id
        // and title are set.
        Intent intent = new Intent(host, ReportCommitActivity.class).putExtra("EXTRA_REPORT_BEAN", bean);
        ReportCommitActivity commit = Robolectric.buildActivity(ReportCommitActivity.class, intent).setup().get();
        RecyclerView labels = commit.findViewById(R.id.coach_labels);
        // the tags for each star count have arrived once choosing a star shows some
        AppSession.waitFor(() -> {
            ((KplRatingBarView) commit.findViewById(R.id.coach_rank_bar)).setRatingIndex(5);
            return labels.getAdapter().getItemCount() > 0;
        });
        ((KplRatingBarView) commit.findViewById(R.id.coach_rank_bar)).setRatingIndex(0);
        return commit;
    }

    // ---- one per job

    @Test
    public void e1_tabListsTheServersReportsAndPagesOn() throws Exception {
        ReportFragment tab = showTab();
        RecyclerView list = tab.getView().findViewById(R.id.report_list);
        // The server pages ten at a time, so the first load shows 10 of the 11 reports.
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("钢琴陪练课", text(newest, R.id.klass_name));
        assertEquals("已点评", text(newest, R.id.report_state));
        assertEquals("王芳", text(newest, R.id.item_coach_name));

        // onLoadMore is called directly with the tab's refresh layout, and the second page adds
        // the one remaining report.
        tab.onLoadMore((SmartRefreshLayout) tab.getView().findViewById(R.id.swipe_refresh));
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 11);
        View oldest = row(list, 10);
        assertEquals("等待点评", text(oldest, R.id.report_state));
    }

    @Test
    public void e2_detailFetchesTheTeachersVoice() throws Exception {
        ReportInfoBean bean = new ReportInfoBean();
        bean.setId("5001");
        Intent intent = new Intent(host, ReportDetailActivity.class).putExtra("EXTRA_REPORT_BEAN", bean);
        Robolectric.buildActivity(ReportDetailActivity.class, intent).setup();
        // the voice player downloads the report's voice to the file named after its url
        File voice = new File(StorageUtil.getWritePath(MD5.getStringMD5(detail("5001").getString("voice_comment")), StorageType.TYPE_FILE));
        // The wait ends once more than three bytes are on disk, enough to read the header.
        AppSession.waitFor(() -> voice.length() > 3);
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(voice)) {
            in.read(head);
        }
        // An MP3 file with an ID3 tag begins with the ASCII bytes "ID3", so this confirms that
        // real audio was written.
        assertEquals("ID3", new String(head, "ISO-8859-1"));
    }

    @Test
    public void e3_evaluationIsRecordedAndTheListShowsIt() throws Exception {
        ReportCommitActivity commit = openCommit("5010");
        ((KplRatingBarView) commit.findViewById(R.id.coach_rank_bar)).setRatingIndex(5);
        RecyclerView labels = commit.findViewById(R.id.coach_labels);
        // The labels list needs measuring and layout before it has child views that can be
        // clicked.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 1000, 1000);
        labels.getChildAt(0).performClick();
        EditText comment = commit.findViewById(R.id.edit_comment);
        comment.setText("讲得很清楚");
        commit.findViewById(R.id.comment_coach_btn).performClick();

        AppSession.waitFor(commit::isFinishing);
        assertEquals("评价老师成功", AppSession.latestToast());
        JSONObject d = detail("5010");
        assertEquals(5, d.getInt("evaluate_rank"));
        assertEquals("讲得很清楚", d.getString("evaluate_content"));
        // Five stars, the comment and the first tag clicked must all be stored by the server.
        assertEquals("非常耐心", d.getJSONArray("evaluate_tags").getString(0));

        // showTab adds a new tab fragment, which loads the list again and so reflects the new
        // evaluation.
        RecyclerView list = showTab().getView().findViewById(R.id.report_list);
        View row = row(list, 3);
        assertEquals("已评价老师", text(row, R.id.item_coach_report));
        assertFalse(row.findViewById(R.id.item_coach_report).isEnabled());
    }

    @Test
    public void e4_refreshRouterReloadsTheTabAndTheCommentRouterShowsTheBubble() throws Exception {
        RecyclerView list = showTab().getView().findViewById(R.id.report_list);
        // A one-element array lets the anonymous observer count reloads, since a local int cannot
        // be changed from inside it.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        IMRouterService refresh = (IMRouterService) ARouter.getInstance().build("/reportnew/refresh").navigation();
        // A message of type refresh makes the tab load again, which fires onChanged on the
        // adapter.
        refresh.postMsg("{\"type\":\"refresh\"}");
        AppSession.waitFor(() -> reloads[0] > 0);

        View bubble = showBubble("5002", "老师批阅了你的作业");
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("老师批阅了你的作业", ((TextView) bubble.findViewById(R.id.bubble_text)).getText().toString());
    }

    @Test
    public void aStudentWithoutReportsSeesTheEmptyPageAndItsButton() throws Exception {
        // A newly registered student has no reports, so the tab hides the list and shows its empty
        // page.
        AppSession.register("13800000078");
        Fragment tab = (Fragment) ARouter.getInstance().build("/reportnew/list").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View empty = tab.getView().findViewById(R.id.sv_report_empty);
        AppSession.waitFor(() -> tab.getView().findViewById(R.id.report_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse("确定".equals(text(empty, R.id.report_demo_btn)));
    }

    /**
     * Kept across showBubble calls within one test, so the bottom navigation is built and
     * loadingView runs only once.
     */
    private BaseRouterViewService readComment;

    /** The report tab item of a bottom navigation inside a ConstraintLayout, as the menu hosts it. */
    private View showBubble(String commentId, String text) {
        if (readComment == null) {
            ConstraintLayout root = new ConstraintLayout(host);
            BottomNavigationView nav = new BottomNavigationView(host);
            nav.setId(View.generateViewId());
            nav.getMenu().add(0, 1, 0, "课程");
            nav.getMenu().add(0, 2, 0, "点评");
            root.addView(nav, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            host.setContentView(root);
            // The bottom navigation's first child is its menu view, and that view's second child
            // is the second menu item, into which the service loads its bubble.
            ViewGroup item = (ViewGroup) ((BottomNavigationMenuView) nav.getChildAt(0)).getChildAt(1);
            readComment = (BaseRouterViewService) ARouter.getInstance().build("/reportnew/read_comment").navigation();
            readComment.loadingView(item, host);
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", commentId);
        bundle.putString("types", "spread_back");
        bundle.putString("text", text);
        // value, types and text describe the comment; the service is expected to show or hide the
        // view with id report_tab_bubble.
        readComment.postEvent(host.findViewById(android.R.id.content), bundle);
        return host.findViewById(R.id.report_tab_bubble);
    }

    // ---- rules

    @Test
    public void evaluationNeedsStarsAndAsksBeforeALowRating() throws Exception {
        ReportCommitActivity commit = openCommit("5011");
        // Submitting with no stars only shows a toast; no confirmation dialog appears.
        commit.findViewById(R.id.comment_coach_btn).performClick();
        AppSession.waitFor(() -> "完成老师打分才能提交评价哦".equals(AppSession.latestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        ((KplRatingBarView) commit.findViewById(R.id.coach_rank_bar)).setRatingIndex(2);
        // Two stars count as low, so submitting asks for confirmation first; cancelling closes the
        // dialog, keeps the screen open and leaves the server's rank at 0.
        commit.findViewById(R.id.comment_coach_btn).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(commit.isFinishing());
        assertEquals(0, detail("5011").getInt("evaluate_rank"));
    }

    @Test
    public void evaluatedRowsDisableTheButtonAndPagingEnds() throws Exception {
        ReportFragment tab = showTab();
        RecyclerView list = tab.getView().findViewById(R.id.report_list);
        // 5001 (seeded evaluated) is the second newest
        View evaluated = row(list, 1);
        assertFalse(evaluated.findViewById(R.id.item_coach_report).isEnabled());
        View open = row(list, 0);
        assertEquals("评价老师", text(open, R.id.item_coach_report));
        assertTrue(open.findViewById(R.id.item_coach_report).isEnabled());
        open.findViewById(R.id.item_coach_report).performClick();
        // ARouter runs its interceptors off the main thread, then starts the page on it
        Intent[] next = {null};
        AppSession.waitFor(() -> (next[0] = shadowOf(host.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ReportCommitActivity.class.getName(), next[0].getComponent().getClassName());

        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.swipe_refresh);
        // The first extra load brings the list to 11; the second finds nothing more, shows the
        // end-of-list toast and leaves the count at 11.
        tab.onLoadMore(refresh);
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 11);
        tab.onLoadMore(refresh);
        AppSession.waitFor(() -> "没有更多数据喽～".equals(AppSession.latestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewCommentShowsTheBubbleUntilItIsDismissed() throws Exception {
        RecyclerView list = showTab().getView().findViewById(R.id.report_list);
        // 5002's homework comment is unread: its row shows the mark, 5001's (read) does not
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.read_comment_iv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.read_comment_iv).getVisibility());

        View bubble = showBubble("5002", "老师批阅了你的作业");
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // After it is closed, the bubble stays hidden for the same comment id, and for an id with
        // empty text; a new text for an id makes it show again.
        bubble.findViewById(R.id.buddle_report_close).performClick();
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(View.GONE, showBubble("5002", "老师批阅了你的作业").getVisibility());
        assertEquals(View.GONE, showBubble("5001", "").getVisibility());
        assertEquals(View.VISIBLE, showBubble("5001", "老师又批阅了一次").getVisibility());
    }
}
