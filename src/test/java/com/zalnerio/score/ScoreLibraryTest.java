/*
 * Exercises the score library screens with Robolectric against the in-process Server: the book
 * library tabs and paging, a book's scores with in-book search, search suggestions and result
 * tabs, choosing and cancelling a score for klass 5003, stave pages and batch deletion of uploads,
 * then the rules behind them. Before each test it logs in, points UserCache at the application
 * with a chosen-score count of 1, and registers for RefreshPrepareMessage on EventBus so choose
 * and cancel can be observed. Screen state is awaited with AppSession.waitFor, and server effects
 * are read from Server's request log, often from a size taken just before the action.
 */
package com.zalnerio.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.score.model.ScoreSearchResultBean;
import com.zalnerio.score.ui.activity.BookDetailActivity;
import com.zalnerio.score.ui.activity.BooksLibraryActivity;
import com.zalnerio.score.ui.activity.ScoreDetailActivity;
import com.zalnerio.score.ui.activity.SearchBookScoreActivity;
import com.zalnerio.score.ui.activity.StaveDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.ScoreSearchResultViewModel;
import com.zalnerio.util.storage.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.AppSession;
import standin.server.Server;

/**
 * The score library against the backend stand-in, as the app joins its screens, then the
 * rules they rest on: at most 30 scores per class, the search history order and the end of paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreLibraryTest {

    /**
     * Class id passed as EXTRA_KLASS_ID to every screen and search that needs one.
     */
    private static final String KLASS = "5003";
    private Server server;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        server = Server.start();
        AppSession.login("13800000001", "123456");
        UserCache.setContext(RuntimeEnvironment.getApplication());
        // A baseline of 1 makes a choose show as 2 and a cancel return to 1.
        UserCache.setLatestRoomKlassScoreCount(1);
        // EventBus's register requires at least one @Subscribe method, which onEvent provides.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus's default instance is static, so without this it would keep earlier test
        // instances and keep delivering to them.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshPrepareMessage message) {
        events.add(message);
    }

    private static int count(RecyclerView rv) {
        // A missing adapter counts as empty, so waits can poll before the screen sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * isChoose true opens the library in choose mode for the class; the other extras are fixed for
     * every test.
     */
    private static Intent library(boolean isChoose) {
        return new Intent(RuntimeEnvironment.getApplication(), BooksLibraryActivity.class)
                .putExtra("EXTRA_KLASS_ID", KLASS).putExtra("EXTRA_IS_CHOOSE", isChoose)
                .putExtra("EXTRA_KLASS_TYPE", "1").putExtra("EXTRA_FROM", "课前准备");
    }

    @Test
    public void libraryShowsTheServersTabsAndPagesAllBooks() throws Exception {
        BooksLibraryActivity a = Robolectric.buildActivity(BooksLibraryActivity.class, library(true)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        AppSession.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部书籍", pager.getAdapter().getPageTitle(0));
        assertEquals("常用书籍", pager.getAdapter().getPageTitle(1));
        assertEquals("我的上传", pager.getAdapter().getPageTitle(2));

        // Pager child 0 is taken to be the all-books page.
        RecyclerView books = pager.getChildAt(0).findViewById(R.id.recycler_view);
        // The first page holds 10 books; loading more appends two, and refreshing drops back to
        // the first page.
        AppSession.waitFor(() -> count(books) == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = pager.getChildAt(0).findViewById(R.id.refresh_layout);
        ((com.zalnerio.score.ui.fragment.AllBooksFragment) a.getSupportFragmentManager().getFragments().get(0)).onLoadMore(refresh);
        AppSession.waitFor(() -> count(books) == 12);
        ((com.zalnerio.score.ui.fragment.AllBooksFragment) a.getSupportFragmentManager().getFragments().get(0)).onRefresh(refresh);
        AppSession.waitFor(() -> count(books) == 10);
    }

    @Test
    public void bookShowsItsScoresAndSearchesInsideWithHistory() throws Exception {
        // Cleared history makes the stored string exact after the search.
        Prefs.putString("HISTORY_DATA", "");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("book_id", "3001").putExtra("book_name", "约翰·汤普森现代钢琴教程 1");
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class, i).setup().get();
        RecyclerView scores = a.findViewById(R.id.recycler_view);
        AppSession.waitFor(() -> count(scores) == 3);

        ((EditText) a.findViewById(R.id.et_search_score)).setText("月光");
        AppSession.waitFor(() -> count(scores) == 1);
        // History is kept as one string, each entry preceded by a comma.
        assertEquals(",月光", Prefs.getString("HISTORY_DATA", ""));
    }

    @Test
    public void searchSuggestsWhileTypingThenFillsTheThreeTabs() throws Exception {
        SearchBookScoreActivity a = Robolectric.buildActivity(SearchBookScoreActivity.class,
                new Intent().putExtra("EXTRA_KLASS_ID", KLASS)).setup().get();
        ((EditText) a.findViewById(R.id.et_search_score)).setText("练习");
        RecyclerView suggestions = a.findViewById(R.id.recycler_view);
        // Suggestions appear from typing alone, before any submit.
        AppSession.waitFor(() -> suggestions.getVisibility() == View.VISIBLE && count(suggestions) > 0);

        ((TextView) a.findViewById(R.id.et_search_score)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // the result tabs are made once the search runs
        AppSession.waitFor(() -> a.findViewById(R.id.score_recycler_view) != null
                && count(a.findViewById(R.id.score_recycler_view)) == 2 && count(a.findViewById(R.id.book_recycler_view)) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_result_container).getVisibility());
    }

    @Test
    public void viewerChoosesAndCancelsAScoreForTheClass() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ScoreDetailActivity.start(from, 4002, KLASS, true, "1", "课前准备");
        // Robolectric records the intent that start() sends rather than launching it, so the test
        // launches that intent itself.
        Intent started = shadowOf(from).getNextStartedActivity();
        ScoreDetailActivity a = Robolectric.buildActivity(ScoreDetailActivity.class, started).setup().get();
        View add = a.findViewById(R.id.add_score_rl);
        // the button shows at once in choose mode; it acts once the score's pages have loaded
        AppSession.waitFor(() -> add.getVisibility() == View.VISIBLE
                && ((android.view.ViewGroup) a.findViewById(R.id.indicator_default)).getChildCount() > 0);
        // Not selected means the score is not yet chosen for the class.
        assertFalse(add.isSelected());

        add.performClick();
        // Waits until the choose request has answered 200 and a RefreshPrepareMessage has been
        // posted, after which the count is 2.
        AppSession.waitFor(() -> server.log().toString().contains("/api/scores/choose -> 200") && !events.isEmpty());
        assertEquals(2, UserCache.getLatestRoomKlassScoreCount());

        ShadowToast.reset();
        // Whether a click chooses or cancels depends on the selected state, so the second click
        // waits for it.
        AppSession.waitFor(add::isSelected);
        add.performClick();
        // A second event, one per choose and one per cancel.
        AppSession.waitFor(() -> server.log().toString().contains("/api/scores/cancel_choose -> 200") && events.size() == 2);
        assertEquals(1, UserCache.getLatestRoomKlassScoreCount());
    }

    @Test
    public void viewerStepsToThePreviousAndNextScoreOfTheList() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        // Paths and ids are parallel lists; each path entry holds one score's pages joined by ';',
        // so score 4001 has two pages and 4002 has one.
        paths.add("http://oss.example/scores/4001-1.png;http://oss.example/scores/4001-2.png");
        ids.add("4001");
        paths.add("http://oss.example/scores/4002-1.png");
        ids.add("4002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class)
                .putStringArrayListExtra("score_path_list", paths).putStringArrayListExtra("score_id_list", ids)
                .putExtra("score_index", 0).putExtra("EXTRA_KLASS_ID", KLASS).putExtra("EXTRA_IS_CHOOSE", true);
        ScoreDetailActivity a = Robolectric.buildActivity(ScoreDetailActivity.class, i).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount()); // two pages and the next score's first
        // At index 0 there is no previous score.
        assertFalse(a.findViewById(R.id.last_score).isEnabled());

        a.findViewById(R.id.next_score).performClick();
        // Runs the work the click posted to the main looper before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount()); // the previous score's last page and its one page
        assertTrue(a.findViewById(R.id.last_score).isEnabled());
        // The last score of the list has no next one.
        assertFalse(a.findViewById(R.id.next_score).isEnabled());
    }

    @Test
    public void stavePagesLoadTheScoreWithItsVoice() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StaveDetailActivity.class).putExtra("EXTRA_SCORE_ID", "4001");
        StaveDetailActivity a = Robolectric.buildActivity(StaveDetailActivity.class, i).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_default);
        AppSession.waitFor(() -> pager.getAdapter() != null);
        // Two pages for score 4001.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.voice_comment_btn).getVisibility());
    }

    @Test
    public void myUploadsDeleteAllSelected() throws Exception {
        BooksLibraryActivity a = Robolectric.buildActivity(BooksLibraryActivity.class, library(false)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Waits for all three pages to be attached, since the uploads page is read by child index.
        AppSession.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        pager.setCurrentItem(2);
        // Child order is taken to match page order.
        View page = pager.getChildAt(2);
        RecyclerView uploads = page.findViewById(R.id.recycler_view);
        AppSession.waitFor(() -> count(uploads) > 0);

        // Enters batch edit mode, then selects every upload before deleting.
        page.findViewById(R.id.batch_edit_tv).performClick();
        page.findViewById(R.id.container_all_check).performClick();
        assertTrue(page.findViewById(R.id.delete_selected_scores).isEnabled());
        page.findViewById(R.id.delete_selected_scores).performClick();
        AppSession.waitFor(() -> server.log().toString().contains("del_myself_scores -> 200"));
        // The batch-edit bar is hidden once the deletion has answered.
        assertEquals(View.GONE, page.findViewById(R.id.container_part1).getVisibility());
    }

    // ---- rules

    @Test
    public void aThirtiethChosenScoreIsTheLast() throws Exception {
        // The class already has 30 scores, so one more must be refused before any request is made.
        UserCache.setLatestRoomKlassScoreCount(30);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ScoreDetailActivity.start(from, 4003, KLASS, true, "1", "课前准备");
        ScoreDetailActivity a = Robolectric.buildActivity(ScoreDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View add = a.findViewById(R.id.add_score_rl);
        AppSession.waitFor(() -> add.getVisibility() == View.VISIBLE);
        // Log size before the click, so only requests made after it are searched.
        int calls = server.log().size();
        add.performClick();
        AppSession.waitFor(() -> a.getString(R.string.score_max_count_tips).equals(AppSession.latestToast()));
        assertFalse(server.log().subList(calls, server.log().size()).toString().contains("/api/scores/choose"));
    }

    @Test
    public void searchHistoryShowsTheNewestFirstAndKeepsARepeatInPlace() throws Exception {
        Prefs.putString("HISTORY_DATA", "");
        SearchBookScoreActivity a = Robolectric.buildActivity(SearchBookScoreActivity.class, new Intent()).setup().get();
        com.zalnerio.score.viewmodel.SearchBookScoreViewModel vm =
                android.arch.lifecycle.ViewModelProviders.of(a).get(com.zalnerio.score.viewmodel.SearchBookScoreViewModel.class);
        // Adding a repeat keeps its existing slot, so the three adds leave two entries with the
        // newer one, 欢乐颂, first.
        vm.addHistorySearch("小步舞曲");
        vm.addHistorySearch("欢乐颂");
        vm.addHistorySearch("小步舞曲");
        vm.getHistorySearch();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = a.findViewById(R.id.history_list);
        assertEquals(2, count(history));
        // Measure and layout make the RecyclerView create holders; without them
        // findViewHolderForAdapterPosition returns null.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertEquals("欢乐颂", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_title)).getText().toString());
    }

    @Test
    public void pagingEndsWhenEveryHitIsLoaded() throws Exception {
        // Built directly, with no activity, to test paging on its own.
        ScoreSearchResultViewModel vm = new ScoreSearchResultViewModel();
        List<LoadStatus> states = new ArrayList<>();
        // Records every status emitted, so the last entry is the latest state.
        vm.getLoadStatus().observeForever(states::add);
        vm.searchScore("练习曲", KLASS);
        AppSession.waitFor(() -> vm.getScoreList().getValue() != null);
        // Both hits are loaded by the first search, so nothing is left to page.
        assertEquals(2, vm.getScoreList().getValue().size());
        int calls = server.log().size();
        vm.loadMore(KLASS);
        // END is emitted at once, and the unchanged log size shows no request was made.
        assertEquals(LoadStatus.END, states.get(states.size() - 1));
        assertEquals(calls, server.log().size());
    }
}
