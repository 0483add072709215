/*
 * Drives the schedule fragment inside a Robolectric activity against the in-process Server,
 * checking the month's class count, the per-day calendar marks, the day list's rows and its empty
 * state. setUp logs in, opens the tab through ARouter and waits until the first klass answers have
 * been logged and rendered, so every test starts from today's list. Expected values are derived
 * from CLASS_DAYS, read once from the seed JSON as offsets from today, so the assertions hold
 * whatever today's date is. Helpers bind rows through the adapter, find the visible MonthView by
 * scroll offset, send taps to a day cell and read the marks by reflection.
 */
package com.zalnerio.schedule;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.calendar.Calendar;
import com.zalnerio.calendar.CalendarView;
import com.zalnerio.calendar.MonthView;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.common.arouter.IMRouterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import standin.server.AppSession;
import standin.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The schedule tab's jobs and the schedule's grouping by day: the schedule tab (/schedule/schedule_fragment) for the
 * seed student 13800000001, whose classes the stand-in keeps relative to today (today's, one in 3
 * days (a multi-student class), two in 7 days, and more; their days are read from its seed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScheduleFragmentTest {

    /**
     * Computed at class load, so a missing or malformed seed file fails every test in the class
     * with an ExceptionInInitializerError wrapping the IllegalStateException.
     */
    private static final int[] CLASS_DAYS = classDays();

    /** The days (relative to today) of the student's classes in the server's seed. */
    private static int[] classDays() {
        try {
            // The path is resolved against the process's working directory, not the classpath.
            JSONArray klasses = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")),
                    StandardCharsets.UTF_8)).getJSONArray("klasses");
            List<Integer> days = new ArrayList<>();
            for (int i = 0; i < klasses.length(); i++) {
                // getString and getInt throw JSONException when a key is absent, which the catch
                // below turns into an IllegalStateException, so every klass needs a student_id and
                // every matching one a day.
                if ("1001".equals(klasses.getJSONObject(i).getString("student_id"))) {
                    days.add(klasses.getJSONObject(i).getInt("day"));
                }
            }
            // Duplicate offsets are kept, so two classes on the same day count twice, which is how
            // the per-day mark counts add up.
            return days.stream().mapToInt(Integer::intValue).toArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private View root;
    private RecyclerView list;
    private CalendarView calendar;

    @Before
    public void setUp() throws Exception {
        AppSession.login("13800000001", "123456");
        // Log size before the activity exists, so the wait below counts only requests this setup
        // triggers.
        int before = Server.start().log().size();
        BaseActivity<?> activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/schedule/schedule_fragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        list = root.findViewById(R.id.schedule_list);
        calendar = root.findViewById(R.id.calendarView);
        TextView count = root.findViewById(R.id.month_klass_count);
        // the tab's first loads (the month's marks, the latest class and today's classes) are all
        // answered and shown before a test chooses another day
        AppSession.waitFor(() -> Server.start().log().subList(before, Server.start().log().size()).stream()
                .filter(l -> l.contains("klass/list -> ") || l.contains("klass/node -> ")).count() >= 3);
        // More than one item because the list carries a footer row, so today's single class plus
        // the footer gives 2.
        AppSession.waitFor(() -> count.getText().length() > 0 && list.getAdapter().getItemCount() > 1);
        // Gives in-flight work that neither wait observes time to finish before a test taps
        // another day.
        Thread.sleep(300);
        AppSession.waitFor(() -> true);
    }

    /**
     * Counts the offsets landing in the given date's year and month; e.g. on 28 June with offsets
     * 0, 3, 7 and 7, only offset 0 stays in June, giving 1.
     */
    private static int classesInMonth(LocalDate month) {
        int n = 0;
        for (int d : CLASS_DAYS) {
            LocalDate day = LocalDate.now().plusDays(d);
            n += day.getYear() == month.getYear() && day.getMonth() == month.getMonth() ? 1 : 0;
        }
        return n;
    }

    /** Row i, bound by the list's own adapter (the screen shows only the first rows). */
    private View row(int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder per call lets rows beyond the laid-out screen be read; the bound view is
        // detached, so changes to it never reach the screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The rows' class times and titles, in list order (the footer row has none). */
    private String rows() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView time = row(i).findViewById(R.id.item_schedule_time);
            // The footer row has no time view, so it is skipped; each class row adds text such as
            // "19:00-19:30 title;".
            if (time != null) {
                b.append(time.getText()).append(' ')
                        .append(((TextView) row(i).findViewById(R.id.item_schedule_title)).getText()).append(';');
            }
        }
        return b.toString();
    }

    private MonthView shownMonth() {
        // The month pager is taken to be the calendar's second child.
        ViewPager pager = (ViewPager) calendar.getChildAt(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; its
            // neighbours sit a page width away.
            if (pager.getChildAt(i).getLeft() - pager.getScrollX() == 0) {
                return (MonthView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no month shown");
    }

    /** A finger tap on the day's cell of the month shown (Sunday-first, 6 rows). */
    private void tapDay(LocalDate day) {
        Calendar selected = calendar.getSelectedCalendar();
        LocalDate first = LocalDate.of(selected.getYear(), selected.getMonth(), 1);
        // The grid starts on the Sunday on or before the 1st: Monday to Saturday have values 1 to
        // 6, and Sunday is special-cased to 0. If the 1st is a Wednesday, the grid starts 3 days
        // earlier, and the 10th gets index 12.
        LocalDate firstCell = first.minusDays(first.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : first.getDayOfWeek().getValue());
        // The day must fall inside this 6-row grid of the selected month, or the computed point
        // lies outside the page.
        int index = (int) ChronoUnit.DAYS.between(firstCell, day);
        MonthView page = shownMonth();
        // Centre of the cell: index 12 gives column 12 % 7 = 5 and row 12 / 7 = 1, so x = 5.5 ×
        // width / 7 and y = 1.5 × height / 6.
        float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * page.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, which the view treats as a tap rather
        // than a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @SuppressWarnings("unchecked")
    private static String marks(MonthView page) throws Exception {
        // drawing puts the current marks on the days
        page.draw(new Canvas(Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()), Bitmap.Config.ARGB_8888)));
        // mItems is declared two classes above the concrete MonthView class, so a change to that
        // hierarchy makes getDeclaredField throw NoSuchFieldException.
        Field items = page.getClass().getSuperclass().getSuperclass().getDeclaredField("mItems");
        items.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Calendar c : (List<Calendar>) items.get(page)) {
            // Only days of the page's own month that carry a scheme are listed, giving text such
            // as "5=1 12=2".
            if (c.isCurrentMonth() && c.hasScheme()) {
                b.append(c.getDay()).append('=').append(c.getScheme()).append(' ');
            }
        }
        return b.toString().trim();
    }

    @Test
    public void theMonthTodaysClassesAndTheLatestClassComeFromTheServer() throws Exception {
        LocalDate today = LocalDate.now();
        assertEquals(today.getMonthValue() + "月已排" + classesInMonth(today) + "节课",
                ((TextView) root.findViewById(R.id.month_klass_count)).getText().toString());
        // The footer row is skipped by rows(), so only today's class appears.
        assertEquals("19:00-19:30 钢琴陪练课;", rows());

        // one mark per day with classes, its text the number of classes that day
        StringBuilder expected = new StringBuilder();
        // Counts, for each day of this month, the offsets landing on it; offsets reaching into
        // another month never match any day here.
        for (int d = 1; d <= today.lengthOfMonth(); d++) {
            int n = 0;
            for (int c : CLASS_DAYS) {
                n += today.plusDays(c).equals(today.withDayOfMonth(d)) ? 1 : 0;
            }
            if (n > 0) {
                expected.append(d).append('=').append(n).append(' ');
            }
        }
        // Marks arrive asynchronously, so the comparison waits until at least one is drawn.
        AppSession.waitFor(() -> marks(shownMonth()).length() > 0);
        assertEquals(expected.toString().trim(), marks(shownMonth()));

        // today's class is the latest: its row offers "enter"
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.item_schedule_room).getVisibility());
    }

    @Test
    public void groupingByDayChoosingADayShowsItsClassesInTimeOrderOrTheEmptyState() throws Exception {
        // Per the seed, the day 7 days from today has two classes.
        LocalDate twoClasses = LocalDate.now().plusDays(7);
        tapDay(twoClasses);
        // split drops trailing empty strings, so "a;b;" gives 2 pieces, one per class row.
        AppSession.waitFor(() -> rows().split(";").length == 2);
        assertEquals("19:00-19:30 钢琴陪练课;20:00-20:30 钢琴陪练课（临时）;", rows());
        // not the latest class: no "enter"
        assertEquals(View.GONE, row(0).findViewById(R.id.item_schedule_room).getVisibility());

        // Returns to today before picking the empty day.
        calendar.scrollToCurrent();
        // today's classes come first (their answer could otherwise land after the next day's)
        AppSession.waitFor(() -> rows().equals("19:00-19:30 钢琴陪练课;"));
        // Starts from tomorrow and steps past the offsets 3 and 7, which hold classes.
        LocalDate none = LocalDate.now().plusDays(1);
        while (none.equals(LocalDate.now().plusDays(3)) || none.equals(LocalDate.now().plusDays(7))) {
            none = none.plusDays(1);
        }
        tapDay(none);
        AppSession.waitFor(() -> root.findViewById(R.id.lanvavel_list_empty_tv).getVisibility() == View.VISIBLE);
        // The list is hidden while the empty text shows.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aDayBeforeTodayIsOutOfRange() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // tapDay maps days onto the selected month's grid, so the tap is made only when yesterday
        // is in this month; on the 1st the test checks nothing.
        if (yesterday.getMonth() == LocalDate.now().getMonth()) {
            tapDay(yesterday);
            AppSession.waitFor(() -> "超出可查看的日期范围".equals(AppSession.latestToast()));
        }
    }

    @Test
    public void aMultiStudentClassCantBePreparedHere() throws Exception {
        // Per the seed, the class 3 days from today has several students.
        tapDay(LocalDate.now().plusDays(3));
        AppSession.waitFor(() -> rows().contains("乐理小班课"));
        // Row 0 must be the multi-student class, since it is that day's only row checked.
        row(0).findViewById(R.id.item_schedule_prepare).performClick();
        AppSession.waitFor(() -> "多人教室暂不支持进行课前准备，老师会帮你上传乐谱的～".equals(AppSession.latestToast()));
    }

    @Test
    public void theRefreshRouterReloadsTheTab() throws Exception {
        // Log size before the refresh, so the wait looks only at requests made after it.
        int before = Server.start().log().size();
        ((IMRouterService) ARouter.getInstance().build("/schedule/refresh").navigation()).postMsg("");
        AppSession.waitFor(() -> {
            List<String> log = Server.start().log();
            String since = String.join("\n", log.subList(before, log.size()));
            // Both the month list and the latest-class node must be requested again.
            return since.contains("/user_core/api/v2/klass/list") && since.contains("/user_core/api/v2/klass/node");
        });
    }
}
