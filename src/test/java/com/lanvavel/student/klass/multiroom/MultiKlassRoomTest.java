/*
 * Drives the multi-student class from the menu into its room under Robolectric, with Server
 * running and an account signed in through AppSession. The test fetches the schedule row for class
 * 5004 over HTTP and posts it as a bundle to the router view service. It then picks the room's
 * intent out of the activities the menu started, builds the room from it and waits for the
 * whiteboard's score view. Finally it checks the fragment types, the student count and the
 * raise-hand message that Server logs. A second test opens the student list and checks that its
 * back button finishes it.
 */
package com.lanvavel.student.klass.multiroom;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.multiroom.iwb.KlassRoomRtsMultiNimFragment;
import com.lanvavel.student.menu.MenuActivity;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.util.storage.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AppSession;
import standin.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multi-student class (5004) entered through /app/klass_router_view opens
 * MultiKlassRoomActivity with its Agora fragment, the class's students from klass_room/join, the
 * multi whiteboard showing the class's score, and the raise-hand bar that calls the teacher; the
 * student list screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MultiKlassRoomTest {

    /** The schedule row of class 5004 as the schedule list serves it. */
    private static JSONObject scheduleBean() throws Exception {
        // Asks for the schedule starting three days from today, sending the token the login stored
        // under TOKEN as a bearer header.
        Request request = new Request.Builder()
                .url("http://api.example/user_core/api/v2/klass/list?start_date=" + LocalDate.now().plusDays(3))
                .header("Authorization", "Bearer " + Prefs.getString("TOKEN", ""))
                .build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // The reply must have data.list; if either key is missing, a JSONException fails the
            // test before any class is searched.
            JSONArray list = new JSONObject(r.body().string()).getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                // Rows are matched on klass.id as a string, so the row passes only if the id is
                // served as "5004" (getString also turns a numeric id into text).
                if ("5004".equals(list.getJSONObject(i).getJSONObject("klass").getString("id"))) {
                    return list.getJSONObject(i);
                }
            }
        }
        // Reached only when no row carries class 5004, so the test stops here instead of posting a
        // bundle without a schedule row.
        throw new AssertionError("class 5004 is not on the schedule");
    }

    @Test
    public void enterMultiClassOpensTheRoomWithStudentsBoardAndRaiseHand() throws Exception {
        // Server has to be running before the login and before scheduleBean calls the schedule
        // endpoint.
        Server.start();
        AppSession.login("13800000001", "123456");
        // Set before MenuActivity is built, since the menu is built only after the login.
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        // Camera and microphone are granted to the application before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        Bundle bundle = new Bundle();
        // The router view gets event 1 together with the schedule row serialized as a JSON string
        // under schedule_bean.
        bundle.putInt("event", 1);
        bundle.putString("schedule_bean", scheduleBean().toString());
        ((BaseRouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation())
                .postEvent(menu.findViewById(android.R.id.content), bundle);
        Intent[] started = new Intent[1];
        // waitFor calls the loop again until it returns true. Each pass drains the menu's started
        // intents and stops at the first one aimed at MultiKlassRoomActivity; others are consumed
        // and skipped. The one-element array lets the lambda keep the match.
        AppSession.waitFor(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(menu).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && MultiKlassRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        assertEquals("5004", started[0].getStringExtra("EXTRA_KLASS_ID"));
        // The whiteboard session id the router puts in the intent for class 5004.
        assertEquals("wb5004", started[0].getStringExtra("EXTRA_SESSION_ID"));

        ActivityController<MultiKlassRoomActivity> controller = Robolectric.buildActivity(MultiKlassRoomActivity.class, started[0]).setup();
        MultiKlassRoomActivity room = controller.get();
        // Waits until the board fragment has a view and its score view is visible; the later
        // checks read that view.
        AppSession.waitFor(() -> room.klassRoomRtsFragment.getView() != null
                && room.klassRoomRtsFragment.getView().findViewById(R.id.score_view).getVisibility() == View.VISIBLE);
        assertTrue(room.getKlassRoomRtcFragment() instanceof MultiKlassRoomAgoraFragment);
        // The class's students as loaded by the Agora fragment; three are expected for 5004.
        assertEquals(3, room.getKlassRoomRtcFragment().students.size());
        assertTrue(room.klassRoomRtsFragment instanceof KlassRoomRtsMultiNimFragment);
        View board = room.klassRoomRtsFragment.getView();
        // With the score showing, the board's empty view has to be hidden.
        assertEquals(View.GONE, board.findViewById(R.id.empty_view).getVisibility());

        board.findViewById(R.id.tv_teacher_ding).performClick();
        // The tap has to reach Server as a raise-hand message, type 1 for class 5004, sent to the
        // teacher account tea2002. Server.start() is called here again to read the log of the
        // running server.
        AppSession.waitFor(() -> Server.start().log().stream().anyMatch(l -> l.contains("-> tea2002: kpl://raisehand?type=1&klass_id=5004")));
        // After the call goes out, the board swaps in its "calling" label.
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_teacher_dinging).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.kpl_emoji).getVisibility());
        // Runs the room through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void studentListOpensAndItsBackCloses() {
        // Built with no intent extras, so the list screen needs none to start.
        MultiStudentListActivity list = Robolectric.buildActivity(MultiStudentListActivity.class).setup().get();
        list.findViewById(R.id.iv_back).performClick();
        // the click binder lets the next tap through once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        // The back tap has to finish the screen.
        assertTrue(list.isFinishing());
    }
}
