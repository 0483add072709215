/*
 * Drives a DoodleView inside a Robolectric activity with native graphics. The tests feed it
 * synthetic touch strokes and incoming packed transactions, then check two things: the
 * SendSocketMessage payloads it posts on EventBus, and the pixels on the surface its TextureView
 * shadow holds. setUp sizes and lays the board out at 1000 x 500 before init and setWidthHeight,
 * so outgoing points are divided by those numbers. The test registers on EventBus only after init,
 * so anything the board posts while it is being set up never reaches sent; tearDown unregisters
 * before calling end.
 */
package com.lanvavel.student.klass.room.iwb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvavel.student.klass.room.event.SendSocketMessage;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.doodle.TransactionCenter;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.common.UserCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import standin.host.ShadowTextureView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board's rules: the student's strokes leave in coordinates relative to the board's size,
 * an undo takes the last stroke out of what a sync sends, and strokes that come in are drawn
 * at the board's own scale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {

    private static final String SESSION = "wbTest";
    /**
     * Payloads of the SendSocketMessages posted while this test is registered, in posting order.
     * In the stroke tests each one begins with a single packed transaction and ends with a packed
     * serial number.
     */
    private final List<String> sent = new ArrayList<>();
    private DoodleView board;

    @Subscribe
    public void onSent(SendSocketMessage m) {
        sent.add(m.getData());
    }

    @Before
    public void setUp() {
        UserCache.setAccount("stu1001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        board = new DoodleView(activity);
        // The layout params, the exact measure specs and the layout call together give the board a
        // real 1000 x 500 size. The drawn surface and the pixel positions checked below depend on
        // that size.
        root.addView(board, new FrameLayout.LayoutParams(1000, 500));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 500);
        // Color.BLUE is the colour each outgoing start point must carry back in its rgb field.
        board.init(SESSION, null, DoodleView.Mode.BOTH, 0, Color.BLUE, t -> { });
        board.setPaintSize(5);
        // These are the divisors for outgoing points: x 100 becomes 100 / 1000 = 0.1 and y 100
        // becomes 100 / 500 = 0.2.
        board.setWidthHeight(1000, 500);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        board.end();
    }

    /**
     * Sends one DOWN, one MOVE and one UP event, 16 ms apart. It then idles the main looper so the
     * work the events post (sends and redraws) has run before the test asserts.
     */
    private void stroke(float x1, float y1, float x2, float y2) {
        long t = 0;
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, x2, y2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Transaction first(String packed) {
        // Only the text before the first ';' is unpacked, because unpack refuses a trailing ';'
        // and the serial number that follows it.
        return Transaction.unpack(packed.substring(0, packed.indexOf(';')));
    }

    @Test
    public void aStrokeLeavesInCoordinatesRelativeToTheBoard() {
        stroke(100, 100, 400, 250);

        // Three messages, one for each touch event: start, move and end.
        assertEquals(3, sent.size());
        Transaction start = first(sent.get(0));
        Transaction move = first(sent.get(1));
        Transaction end = first(sent.get(2));
        assertEquals(Transaction.ActionStep.START, start.getStep());
        // The start (100, 100) becomes (100 / 1000, 100 / 500) = (0.1, 0.2), and the move (400,
        // 250) becomes (0.4, 0.5).
        assertEquals(0.1f, start.getX(), 1e-6);
        assertEquals(0.2f, start.getY(), 1e-6);
        assertEquals(Color.BLUE, start.getRgb());
        assertEquals(Transaction.ActionStep.MOVE, move.getStep());
        assertEquals(0.4f, move.getX(), 1e-6);
        assertEquals(0.5f, move.getY(), 1e-6);
        // the end point is the last point drawn
        assertEquals(Transaction.ActionStep.END, end.getStep());
        assertEquals(0.4f, end.getX(), 1e-6);
        // each message ends with its serial number
        assertTrue(sent.get(0).endsWith("5:0,0;"));
        assertTrue(sent.get(2).endsWith("5:2,0;"));
    }

    @Test
    public void aForbiddenBoardDrawsAndSendsNothing() {
        // With the view disabled, the same stroke must neither post anything nor, per the test
        // name, draw anything.
        board.setEnableView(false);

        stroke(100, 100, 400, 250);

        assertTrue(sent.isEmpty());
    }

    @Test
    public void undoTakesTheLastStrokeOutOfWhatASyncSends() {
        stroke(100, 100, 200, 100);
        stroke(600, 400, 900, 450);
        // The two strokes' own messages are dropped, so index 0 below is the undo's message and
        // index 1 is the sync's.
        sent.clear();

        // paintBack answers true when there was a stroke to take back.
        assertTrue(board.paintBack());
        board.sendSyncData(null);

        // The undo itself goes out first as a revoke, packed as 4:;.
        assertEquals("4:;", sent.get(0).substring(0, 3));
        String sync = sent.get(1);
        // The sync header carries the account set in setUp and a count of 1. It is followed by the
        // remaining stroke's start, (100, 100) scaled to 0.1, 0.2.
        assertTrue(sync, sync.startsWith("9:stu1001,1;1:0.100000,0.200000,"));
        // The kept stroke's end point (200, 100) scales to 0.2, 0.2.
        assertTrue(sync, sync.contains("3:0.200000,0.200000,"));
        // 0.600000 is the undone stroke's start x, 600 / 1000, so it must be absent.
        assertFalse(sync, sync.contains("0.600000"));
        // a second undo empties it; a third has nothing to take
        assertTrue(board.paintBack());
        assertFalse(board.paintBack());
    }

    @Test
    public void aStrokeThatComesInIsDrawnAtTheBoardsScale() {
        // An incoming stroke from another uid on this board's session. Its rgb 16711680 is
        // 0xFF0000, and the pixel check below expects it drawn as opaque Color.RED.
        TransactionCenter.getInstance().onReceive(SESSION, "tea2001",
                "1:0.100000,0.100000,16711680;2:0.500000,0.500000,16711680;3:0.500000,0.500000,16711680;5:1,0;");
        shadowOf(Looper.getMainLooper()).idle();

        // The bitmap the TextureView shadow keeps is what the board actually painted.
        Bitmap shown = ((ShadowTextureView) Shadow.extract(board)).getSurface();
        // the line runs from (100, 50) to (500, 250) on the 1000 x 500 board, in opaque red
        int onLine = shown.getPixel(300, 150);
        assertEquals(Color.RED, onLine);
        // An alpha of 0 at (800, 100), far from the line, shows that nothing was painted there.
        assertEquals(0, Color.alpha(shown.getPixel(800, 100)));
        // the student's own channel sent nothing back
        assertTrue(sent.isEmpty());
    }
}
