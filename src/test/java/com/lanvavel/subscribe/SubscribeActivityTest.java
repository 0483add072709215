/*
 * Books a free trial end to end against the server. The test registers a phone through AppSession,
 * opens SubscribeActivity and waits for the form, then checks the seven days in the grid. It
 * commits once with no day and once with the second day, then opens the success page to read the
 * booked date back.
 */
package com.lanvavel.subscribe;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.zalnerio.common.BaseApplication;
import standin.server.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking the free trial. The days come from the server; committing without a day only
 * toasts; a chosen day is booked, and the success page shows it from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubscribeActivityTest {

    @Test
    public void bookTheFreeTrialAndSeeItsDate() throws Exception {
        // Registration comes first because the screen starts loading as soon as it is set up.
        AppSession.register("13800000077");
        ActivityController<SubscribeActivity> controller = Robolectric.buildActivity(SubscribeActivity.class).setup();
        SubscribeActivity activity = controller.get();
        View form = activity.findViewById(R.id.sl_subscribe);
        AppSession.waitFor(() -> form.getVisibility() == View.VISIBLE);
        GridView grid = activity.findViewById(R.id.subscribe_date_gird);
        assertEquals(7, grid.getAdapter().getCount());
        LocalDate second = LocalDate.now().plusDays(2);
        // Item 1 is today plus two days; only its text before the first space is compared, as
        // month 月 day 日 with no zero padding.
        assertEquals(second.getMonthValue() + "月" + second.getDayOfMonth() + "日", ((String) grid.getAdapter().getItem(1)).split(" ")[0]);

        activity.findViewById(R.id.tv_subscribe_commit).performClick();
        AppSession.waitFor(() -> "请预约上课日期哟".equals(AppSession.latestToast()));

        // The cell comes from getView with no convertView, not from the grid's children, so the
        // click goes through a view the adapter bound for position 1.
        View second_day = grid.getAdapter().getView(1, null, grid);
        second_day.findViewById(R.id.item_subscribe_text).performClick();
        activity.findViewById(R.id.tv_subscribe_commit).performClick();
        // A successful booking finishes the activity and starts SubscribeSuccessActivity, as the
        // next assertion checks.
        AppSession.waitFor(activity::isFinishing);
        assertEquals(SubscribeSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Built on its own with no extras, so the date it shows must come from the server.
        SubscribeSuccessActivity success = Robolectric.buildActivity(SubscribeSuccessActivity.class).setup().get();
        TextView date = success.findViewById(R.id.tv_data);
        AppSession.waitFor(() -> date.getText().length() > 0);
        // The text is passed as the failure message; it must start with year 年 month 月 day 日 of
        // the booked day.
        assertTrue(date.getText().toString(), date.getText().toString().startsWith(
                second.getYear() + "年" + second.getMonthValue() + "月" + second.getDayOfMonth() + "日"));
    }
}
