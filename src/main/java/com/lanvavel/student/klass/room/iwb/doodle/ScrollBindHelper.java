/*
 * Links a vertical seek bar to a scroll view. A scroll shows the bar and sets its progress to the
 * scroll offset. A change of progress that the user did not make scrolls the view to that value
 * and may send a progress-guide message. Dragging the bar cancels the pending hide, and releasing
 * it schedules a hide through VisibleHandler. bind builds a new helper and registers that helper
 * as the scroll listener.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.klass.room.helper.MessageHelper;

/**
 * @tips：双向绑定三个部分：滚动条，ScrollView，内容View
 */
public class ScrollBindHelper implements SeekBar.OnSeekBarChangeListener, ObservableScrollView.ScrollViewListener{
    private final ObservableScrollView scrollView;
    private final View scrollContent;
    private final VerticalSeekbarnew seekBar;
    /**
     * This is true during a drag, and while it is set, scroll changes leave the bar's progress
     * alone.
     */
    private boolean isUserSeeking;

    public static final long DEFAULT_TIME_OUT = 10;

    private VisibleHandler handler = new VisibleHandler(this);

    /**
     * seekbar visible handler
     */
    private static class VisibleHandler extends LastMsgHandler {

        private ScrollBindHelper helper;

        public VisibleHandler(ScrollBindHelper helper) {
            this.helper = helper;
        }

        /**
         * This schedules the bar to hide DEFAULT_TIME_OUT after the call.
         */
        public void reset() {
            sendMsgDelayed(DEFAULT_TIME_OUT);
        }

        @Override
        protected void handleLastMessage(Message lastMessage) {
            helper.hideScroll();
        }
    }

    public ScrollBindHelper(VerticalSeekbarnew seekBar, ObservableScrollView scrollView, DoodleView scrollContent) {
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
    }

    /**
     * 计算scroll content 内容的滚动范围
     */
    private int getContentRange() {
        // 最大值设置为content范围
        seekBar.setMax(Math.abs(scrollContent.getHeight() - scrollView.getHeight()));
        // 返回content滚动的值
        int scrollY = scrollView.getScrollY();
        // Example: content 1200 high in a view 800 high sets the max to 400, while the value
        // returned is the current scroll offset, such as 150.
        return scrollY;
    }

    /**
     * 获取可视范围内content高度和view高度的差值
     */
    private int getScrollRange() {
        // The offset is negative when the content is shorter than the view.
        int offset = scrollContent.getHeight() - scrollView.getHeight();
        System.out.println(offset);
        return scrollContent.getHeight() - scrollView.getHeight();
    }

    public ScrollBindHelper bind(VerticalSeekbarnew seekBar,ObservableScrollView scrollView,DoodleView scrollContent) {

        ViewUtil.init(seekBar.getContext().getApplicationContext());
        ScrollBindHelper helper = new ScrollBindHelper(seekBar,scrollView, scrollContent);
        // The helper built here, not the receiver, gets the scroll callbacks.
        scrollView.setScrollViewListener(helper);

        return helper;
    }

    private double tempProgress = 1.0;
    /**
     * A sync is sent only when tp moves by more than 0.05. For example, progress 40 of a max of 100
     * gives tp 0.4, which is sent as 0.6.
     */
    private double lastTempProgress = 0d;  //记录上一次的位置，避免频繁发送同步消息
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Changes the user did not make, such as setProgress from onScrollChanged, scroll the view
        // back to the offset it already reports; user drags skip this branch.
        if (!fromUser) {
            getContentRange();
            scrollView.scrollTo(0, progress);
            int max = seekBar.getMax();
            // A max of 0 means the content is no taller than the view, so the fraction becomes 0
            // instead of a division by zero.
            double tp = max == 0 ? 0d : (double)progress/max;
            if (Math.abs(tp-lastTempProgress) > 0.05) {
                lastTempProgress = tp;
                // The message carries the coach id from prefs and the latest room class id.
                MessageHelper.sendKlassProgressGuide(Prefs.getString("COACH_ACCID", ""), 1d-tp, UserCache.getLatestRoomKlassId());
            }
            tempProgress = tp;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isUserSeeking = true;
        // A drag cancels any pending hide so the bar stays visible.
        handler.clearAll();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isUserSeeking = false;
        // Releasing the bar restarts the hide countdown.
        handler.reset();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 复位seekbar的显示
        showScroll();
        // 判断用户是否在使用seekbar
        if (isUserSeeking) {
            return;
        }
        int r = getContentRange();
        // Any offset above the bar's max is clamped by SeekBar.setProgress.
        seekBar.setProgress(r == 0 ? 0 : r);
    }

    private void hideScroll() {
        seekBar.setVisibility(View.GONE);
    }

    private void showScroll() {
        seekBar.setVisibility(View.VISIBLE);
    }
}
