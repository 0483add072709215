/*
 * Runs the whole path into a class room and then exchanges board traffic through the server. The
 * test logs an account in on the server, opens the menu, clicks the enter text and catches the
 * KlassRoomActivity intent the menu starts. It then builds that room and waits until the score
 * image is set and the board has a width. From there /admin/wb lists what the app sent for class
 * 5003, and the draw, flip and send admin paths push traffic to the app. Every wait polls through
 * AppSession.waitFor.
 */
package com.lanvavel.student.klass.room.iwb;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.menu.MenuActivity;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.util.storage.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;


import standin.host.ShadowTextureView;
import standin.server.AppSession;
import standin.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In today's class (5003, whiteboard over the websocket) the board shows the class's score
 * pages from the server and flips them, a stroke the student draws reaches the server, and the
 * strokes and flips the teacher sends through the server are drawn and followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteboardTest {

    private MenuActivity menu;
    /**
     * Kept in a field because the lambda given to waitFor assigns it, which a local variable
     * captured by a lambda cannot allow.
     */
    private Intent room;

    /** The menu (whose websocket carries the board) and the room its "enter" started. */
    private KlassRoomActivity enterTodaysClass() throws Exception {
        AppSession.login("13800000001", "123456");
        // The same flag that makes the splash route to the menu in StartTest.
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View root = menu.getWindow().getDecorView();
        // The text is only found once it is shown, since find skips views that are not shown.
        AppSession.waitFor(() -> find(root, "进入教室") != null);
        find(root, "进入教室").performClick();
        AppSession.waitFor(() -> {
            // Drains the activities the menu has started, keeps the first KlassRoomActivity intent
            // and discards the others.
            for (Intent next; room == null && (next = shadowOf(menu).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && KlassRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    room = next;
                }
            }
            return room != null;
        });
        // visible() attaches the window, so layout runs and the board can reach the non-zero width
        // that boardOnceTheScoreShows waits for.
        return Robolectric.buildActivity(KlassRoomActivity.class, room).setup().visible().get();
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text exactly. It returns
     * the first one found, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String admin(String method, String pathAndQuery) throws Exception {
        // Each call sends an empty JSON object as the body and returns the reply body as text.
        return Server.start().call(method, pathAndQuery, "{}");
    }

    private static JSONArray sentToServer() throws Exception {
        // The received array of class 5003 has one object per message from the app, with the
        // message text under data.
        return new JSONObject(admin("GET", "/admin/wb?klass_id=5003")).getJSONArray("received");
    }

    private static DoodleView boardOnceTheScoreShows(KlassRoomActivity klassRoom) throws Exception {
        ImageView score = klassRoom.findViewById(R.id.score_view);
        DoodleView board = klassRoom.findViewById(R.id.doodle_view);
        // Both conditions are needed: a score drawable on the image and a laid-out board, since
        // the drag below uses the board's size.
        AppSession.waitFor(() -> score.getDrawable() != null && board.getWidth() > 0);
        return board;
    }

    private static void drag(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scorePagesShowAndFlipAndStrokesGoBothWays() throws Exception {
        KlassRoomActivity klassRoom = enterTodaysClass();
        DoodleView board = boardOnceTheScoreShows(klassRoom);
        // score 4001 has two pages: the first shows, "previous" is hidden
        assertEquals(View.GONE, klassRoom.findViewById(R.id.previous_page).getVisibility());

        // Counting first lets the checks look only at messages that arrive after this point.
        int before = sentToServer().length();
        // The drag runs from 0.2, 0.3 to 0.6, 0.5 of the board's size.
        drag(board, board.getWidth() * 0.2f, board.getHeight() * 0.3f, board.getWidth() * 0.6f, board.getHeight() * 0.5f);
        // Three new messages: start, move and end, one per touch event.
        AppSession.waitFor(() -> sentToServer().length() >= before + 3);
        JSONArray sent = sentToServer();
        // The message at index before is the stroke's start: 0.2 and 0.3 with six decimals.
        assertTrue(sent.getJSONObject(before).getString("data"), sent.getJSONObject(before).getString("data").startsWith("1:0.200000,0.300000,"));

        admin("POST", "/admin/wb/draw?klass_id=5003");
        Bitmap shown = ((ShadowTextureView) Shadow.extract(board)).getSurface();
        // the seeded stroke starts at (0.2, 0.3) of the board, in red
        AppSession.waitFor(() -> Color.red(shown.getPixel((int) (board.getWidth() * 0.35f), (int) (board.getHeight() * 0.38f))) == 255
                && Color.alpha(shown.getPixel((int) (board.getWidth() * 0.35f), (int) (board.getHeight() * 0.38f))) == 255);

        // Moving from page 1 to page 2 of the two pages hides "next" and shows "previous".
        klassRoom.findViewById(R.id.next_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, klassRoom.findViewById(R.id.next_page).getVisibility());
        assertEquals(View.VISIBLE, klassRoom.findViewById(R.id.previous_page).getVisibility());

        // the teacher turns back to the first page
        admin("POST", "/admin/wb/flip?klass_id=5003&page=0&count=2");
        // page=0 with count=2 puts the board back on the first page, so "previous" is hidden
        // again.
        AppSession.waitFor(() -> klassRoom.findViewById(R.id.previous_page).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, klassRoom.findViewById(R.id.next_page).getVisibility());
    }

    @Test
    public void strokesTheTeacherDrawsWhileTheBoardHasNoSurfaceAreKeptForTheSync() throws Exception {
        KlassRoomActivity klassRoom = enterTodaysClass();
        DoodleView board = boardOnceTheScoreShows(klassRoom);
        // Shrinking the board to 0 x 0 takes away its surface while the teacher draws.
        board.getLayoutParams().width = 0;
        board.getLayoutParams().height = 0;
        board.requestLayout();
        // The width must really be 0 before the draw is sent, or the stroke could be painted
        // normally.
        AppSession.waitFor(() -> board.getWidth() == 0);

        int before = sentToServer().length();
        admin("POST", "/admin/wb/draw?klass_id=5003");
        // the teacher asks for the board's data: the student answers with the strokes it keeps
        admin("POST", "/admin/wb/send?klass_id=5003&data=8%3A%3B");
        AppSession.waitFor(() -> {
            JSONArray sent = sentToServer();
            for (int i = before; i < sent.length(); i++) {
                String data = sent.getJSONObject(i).getString("data");
                // The reply must be a 9: sync that contains the seeded stroke's start point, (0.2,
                // 0.3) in colour 16711680. That shows the stroke received while the board had no
                // size was kept.
                if (data.startsWith("9:") && data.contains("1:0.200000,0.300000,16711680;")) {
                    return true;
                }
            }
            return false;
        });
    }
}
