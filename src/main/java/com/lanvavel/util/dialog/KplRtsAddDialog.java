/*
 * Shows a dialog that lists DoodleScoreBean score items in a RecyclerView with an item-touch
 * helper, an empty-state panel, an add-score button and an optional sync row with an animated GIF.
 * The constructor only stores the caller's list, listener and sync flag; onCreate inflates the
 * layout, gives that list to the adapter and wires the clicks. Add and sync report menu types 0
 * and 3 to the listener and then dismiss. updateMenu refills the list after creation, and
 * updateSyncStatus starts or stops the GIF, which needs onCreate to have run first.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalnerio.order.R;
import com.zalnerio.uikit.recyclerview.RecyclerItemTouchHelper;
import com.zalnerio.uikit.recyclerview.helper.ItemTouchHelper;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.iwb.adapter.ScoreTitleAdapter;

import java.io.IOException;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 得分项列表弹窗
 */

public class KplRtsAddDialog extends Dialog implements View.OnClickListener {

    // 点击埋点切面的连接点
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once for the class and shared by every onClick call on the close and sync buttons.
        Factory factory = new Factory("KplRtsAddDialog.java", KplRtsAddDialog.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplRtsAddDialog", "android.view.View", "v",
                        "", "void"), 169);
    }

    private Context context;
    private ScoreTitleAdapter scoreTitleAdapter;
    /**
     * Holds the caller's list by reference; onCreate passes it to the adapter, and updateMenu
     * changes it in place.
     */
    private List<DoodleScoreBean> scores;
    /**
     * Null until onCreate, which is why updateMenu checks it before changing visibility.
     */
    private LinearLayout llListEmpty;
    private AddDialogClickListener clickListener;
    /**
     * Decides whether rl_syncscore is shown. It is applied at the end of onCreate, after the
     * preference check, so it decides the final visibility.
     */
    private boolean showSyncScoresButton;

    /**
     * item的点击事件，包括弹窗内所有事件
     */
    public interface AddDialogClickListener {
        /**
         * 弹窗视图监听点击事件
         *
         * @param menuType
         * 0:添加得分项<br/>
         * 3:同步得分<br/>
         */
        public void onMenuClick(int menuType);
    }

    /**
     * Only stores its arguments; no view exists until onCreate runs.
     */
    public KplRtsAddDialog(boolean isSyncSvoreOpneed, Context context, List<DoodleScoreBean> scoreT, AddDialogClickListener iwbClickListener) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.scores = scoreT;
        this.clickListener = iwbClickListener;
        this.showSyncScoresButton = isSyncSvoreOpneed;
    }

    /**
     * 更新弹窗列表数据
     *
     * @param scoreT 数据
     */
    public void updateMenu(List<DoodleScoreBean> scoreT) {
        // This empties the list the dialog currently holds, which is the caller's list, before
        // copying scoreT's items into it. Passing the same list that is already held leaves it empty.
        this.scores.clear();
        // Throws NullPointerException if scoreT is null, after the held list has already been
        // cleared.
        this.scores.addAll(scoreT);
        // Before onCreate the adapter is null; the new items still land in the list and appear
        // once onCreate builds the adapter.
        if (scoreTitleAdapter != null) {
            scoreTitleAdapter.notifyDataSetChanged();
        }
        if (this.scores.size() > 0) {
            if (llListEmpty != null) {
                llListEmpty.setVisibility(View.GONE);
            }
        } else {
            if (llListEmpty != null) {
                llListEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新弹窗同步状态
     *
     * @param isSynchronous 是否正在同步中
     */
    public void updateSyncStatus(boolean isSynchronous) {
        // gifDrawable is assigned in onCreate, so this must not be called before the dialog is
        // created.
        if (isSynchronous) {
            gifDrawable.seekTo(0);
            // Rewinds to the first frame and restarts the animation while syncing is in progress.
            gifDrawable.reset();
        } else {
            // Freezes the animation on its current frame when syncing ends.
            gifDrawable.stop();
        }
    }

    private GifImageView gifImageView;
    private GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lanvavel.student.R.layout.kpl_rts_add_layout);
        // Close and sync share this class's onClick; the add button below gets its own listener.
        findViewById(com.lanvavel.student.R.id.iv_close_popup).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.select_synchro_score).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.tv_add_score).setOnClickListener(new View.OnClickListener() {
            // 点击埋点切面的连接点
            private final JoinPoint.StaticPart clickStaticPart;

            {
                Factory factory = new Factory("KplRtsAddDialog.java", getClass());
                clickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.lanvavel.util.dialog.KplRtsAddDialog$1",
                                "android.view.View", "v", "", "void"), 95);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
                try {
                    //选择要同步的题目
                    if (clickListener != null) {
                        // Menu type 0 means add a score item. The dialog dismisses whether or not
                        // a listener is set.
                        clickListener.onMenuClick(0);
                    }
                    dismiss();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        // This visibility is reassigned from showSyncScoresButton later in this method, so the
        // preference only holds until then.
        if (Prefs.getBoolean("Is_Sync_Score", false)) {
            findViewById(com.lanvavel.student.R.id.rl_syncscore).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.lanvavel.student.R.id.rl_syncscore).setVisibility(View.GONE);
        }
        gifImageView = findViewById(com.lanvavel.student.R.id.gif_drawable_view);
        try {
            gifDrawable = new GifDrawable(context.getResources(), com.lanvavel.student.R.drawable.async);
        } catch (IOException e) {
            // The exception is printed and not rethrown.
            e.printStackTrace();
        }
        gifImageView.setImageDrawable(gifDrawable);
        // Plays at double speed, but stays stopped until updateSyncStatus(true) is called.
        gifDrawable.setSpeed(2.0f);
        gifDrawable.stop();

        ScrollView scrollview = findViewById(com.lanvavel.student.R.id.scroll_popupwindow);
        RecyclerView scoreTitleRv = findViewById(com.lanvavel.student.R.id.add_score_list);
        llListEmpty = findViewById(com.lanvavel.student.R.id.ll_list_empty);

        scoreTitleRv.setHasFixedSize(true);
        // Turning off the list's own vertical scrolling leaves scrolling to the surrounding
        // ScrollView.
        scoreTitleRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        int margin = context.getResources().getDimensionPixelSize(com.lanvavel.student.R.dimen.score_del_width);
        int iconMargin = context.getResources().getDimensionPixelSize(com.lanvavel.student.R.dimen.score_icon_margin);
        ViewGroup.LayoutParams params = scoreTitleRv.getLayoutParams();
        int screenWidth = ScreenUtil.screenWidth;
        // Widens the list beyond the screen by score_del_width; for example, a 1080 px screen and
        // a 120 px dimension give 1200 px. params is changed in place, so the new width takes
        // effect on the next layout pass.
        params.width = screenWidth + margin;

        scoreTitleAdapter = new ScoreTitleAdapter(context, scores);
        if (scores.size() > 0) {
            // Logs every item at error level, one line per item.
            for (int index = 0; index < scores.size(); index++) {
                LogUtil.e(" dsadasdfgdgfd     " + scores.get(index).toString());
            }
        }
        // With five or more items, the ScrollView height is capped at 400 raw pixels; shorter
        // lists keep the layout's height. The ScrollView's parent must be a LinearLayout for the
        // cast to succeed.
        if (scores.size() >= 5) {
            LinearLayout.LayoutParams paraA = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
            paraA.height = 400;
            scrollview.setLayoutParams(paraA);
        }

        // Follows the same empty-panel rule as updateMenu.
        if (scores.size() > 0) {
            llListEmpty.setVisibility(View.GONE);
        } else {
            llListEmpty.setVisibility(View.VISIBLE);
        }
        scoreTitleRv.setAdapter(scoreTitleAdapter);

        // 12 为滑动方向标志
        ItemTouchHelper.Callback callback = new RecyclerItemTouchHelper(0, 12, scoreTitleAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(scoreTitleRv);
        // This runs last in onCreate, so it sets the final visibility of the sync row.
        if (showSyncScoresButton) {
            findViewById(com.lanvavel.student.R.id.rl_syncscore).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.lanvavel.student.R.id.rl_syncscore).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
        try {
            // Only the close and sync buttons reach this method; the add button has its own
            // listener.
            switch (v.getId()) {
                case com.lanvavel.student.R.id.iv_close_popup:
                    dismiss();
                    break;
                case com.lanvavel.student.R.id.select_synchro_score:
                    if (clickListener != null) {
                        // Menu type 3 means sync scores; the dialog dismisses whether or not a
                        // listener is set.
                        clickListener.onMenuClick(3);
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }
}
