package com.zalnerio.student.growing;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.common.BaseApplication;
import standin.server.AppSession;
import com.zalnerio.student.growing.ui.GrowingActivity;
import com.zalnerio.student.growing.ui.GrowingDetailActivity;
import com.zalnerio.student.growing.ui.GrowingShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The growth months from the server stand-in, a month's report (opening a new one marks it
 * read) and its share poster with the QR code, saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GrowingTest {

    /**
     * The previous calendar month, taken once per test instance, because the second row's title
     * depends on the run date: a run in March 2024 expects "2024年2月学习报告".
     */
    private final YearMonth last = YearMonth.now().minusMonths(1);

    @Before
    public void signIn() throws Exception {
        AppSession.login("13800000001", "123456");
    }

    /**
     * Builds a fresh holder and binds it outside any layout pass, so a row can be read even if it
     * is not on screen. The result is a new view on each call, not the list's attached child.
     */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private GrowingActivity openList() throws Exception {
        GrowingActivity growing = Robolectric.buildActivity(GrowingActivity.class).setup().get();
        RecyclerView list = growing.findViewById(R.id.recyclerView);
        // The adapter starts empty and fills only after the network answer, so asserting on the
        // count before this wait would see zero.
        AppSession.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return growing;
    }

    @Test
    public void e6_aMonthOpensIsMarkedReadAndItsPosterIsSaved() throws Exception {
        GrowingActivity growing = openList();
        RecyclerView list = growing.findViewById(R.id.recyclerView);
        // Four rows from the seed data. Row 0 is the current month, which has no report yet and
        // offers the class button instead.
        assertEquals(4, list.getAdapter().getItemCount());
        View current = row(list, 0);
        assertEquals("马上去上课", text(current, R.id.growing_item_btn));
        View lastMonth = row(list, 1);
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月学习报告", text(lastMonth, R.id.growing_item_title));
        assertEquals(View.VISIBLE, lastMonth.findViewById(R.id.growing_item_new).getVisibility());

        // Clicking only records an Intent in the shadow. The detail activity is built from that
        // Intent on the next lines rather than launched.
        lastMonth.findViewById(R.id.growing_item_btn).performClick();
        Intent open = shadowOf(growing).getNextStartedActivity();
        assertEquals(GrowingDetailActivity.class.getName(), open.getComponent().getClassName());
        GrowingDetailActivity detail = Robolectric.buildActivity(GrowingDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.growing_detail_all_name);
        AppSession.waitFor(() -> "勤奋小琴童".equals(title.getText().toString()));
        assertEquals("85.6%", text(detail.getWindow().getDecorView(), R.id.growing_month_level));
        assertEquals("8节", text(detail.getWindow().getDecorView(), R.id.growing_current_count));

        // A newly built list fetches again, so its badge reflects what opening the detail changed.
        RecyclerView again = openList().findViewById(R.id.recyclerView);
        // row() is called inside the condition so that each poll rebinds against the latest
        // adapter data.
        AppSession.waitFor(() -> row(again, 1).findViewById(R.id.growing_item_new).getVisibility() == View.GONE);

        detail.findViewById(R.id.growing_detail_share_btn).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(GrowingShareActivity.class.getName(), share.getComponent().getClassName());
        GrowingShareActivity poster = Robolectric.buildActivity(GrowingShareActivity.class, share).setup().get();
        TextView posterTitle = poster.findViewById(R.id.growing_share_month_title);
        AppSession.waitFor(() -> "勤奋小琴童".equals(posterTitle.getText().toString()));
        assertNotNull(((ImageView) poster.findViewById(R.id.growing_share_qrcode)).getDrawable());

        poster.findViewById(R.id.share_local).performClick();
        AppSession.waitFor(() -> "保存成功".equals(AppSession.latestToast()));
        // The DCIM/Camera folder under Robolectric's external storage directory, where the poster
        // save is expected to write.
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        assertTrue(camera.listFiles().length > 0);
    }
}
