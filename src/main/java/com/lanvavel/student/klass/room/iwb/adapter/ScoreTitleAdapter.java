/*
 * Shows a list of score entries in a RecyclerView and lets the user delete one in two steps:
 * tapping a row's delete icon slides the row left by the width of its confirm label, and tapping
 * that label sends a removal request for the entry's klass_score_id. The adapter is also the
 * RecyclerItemTouchHelperListener for a touch helper, so swipe drawing, swipe enablement and
 * threshold come from here and share state with the tap path. scrollPosition and lastScrollHolder
 * track the row currently slid open, and a holder's swipeEnable is true only while its row is
 * open. Tapping a row posts a SwitchStaveMessage with its position; a successful delete posts a
 * RefreshPrepareMessage and rebinds every row.
 */
package com.lanvavel.student.klass.room.iwb.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.uikit.recyclerview.RecyclerItemTouchHelperListener;
import com.zalnerio.uikit.recyclerview.helper.ItemTouchHelper;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.event.SwitchStaveMessage;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.util.DialogUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ScoreTitleAdapter extends RecyclerView.Adapter<ScoreTitleAdapter.ViewHolder> implements
        RecyclerItemTouchHelperListener {
    /**
     * Stored as given rather than copied, so addScores and deletions also change the caller's
     * list; getItemCount treats a null list as empty.
     */
    private List<DoodleScoreBean> scoresBeans;
    private final LayoutInflater layoutInflater;
    /**
     * Adapter position of the row slid open by a tap, or -1 for none; onBindViewHolder leaves that
     * row open and resets every other row.
     */
    private int scrollPosition = -1;
    /**
     * The holder opened most recently by scrollLeft, which closes it before opening another, so
     * taps keep at most one row open.
     */
    ViewHolder lastScrollHolder;

    public ScoreTitleAdapter(Context context, List<DoodleScoreBean> scoresBeans) {
        this.scoresBeans = scoresBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    public void addScores(List<DoodleScoreBean> scoresArrayList){
        // A null batch is ignored; otherwise the entries are appended and every row is rebound.
        if(scoresArrayList == null){
            return;
        }
        scoresBeans.addAll(scoresArrayList);
        notifyDataSetChanged();
    }

    /**
     * Unlike the delete-success path, which rebinds every row, this removes one entry and animates
     * only that row out.
     */
    private void removeItem(int position){
        scoresBeans.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.item_add_score_title, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The position is read from the holder and captured by the listeners below, so each click
        // acts on the position the row had when it was bound.
        final int position = holder.getAdapterPosition();
        // A recycled holder may still be scrolled open from another row, so every row except the
        // open one is scrolled back, shows its delete icon and has swipe turned off.
        if(scrollPosition != position){
            holder.itemView.scrollTo(0,0);
            holder.icon_del.setVisibility(View.VISIBLE);
            holder.swipeEnable = false;
        }
        holder.icon_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a row hides its icon and enables swiping, so the touch helper can swipe
                // it shut; onSwipe then resets the state.
                scrollLeft(holder);
                holder.icon_del.setVisibility(View.GONE);
                holder.swipeEnable = true;
                scrollPosition =  position;
            }
        });

        holder.tv_del_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries whose music type is "1", the ones that also show the homework icon, go
                // through a two-button confirmation dialog before deletion; other entries are
                // deleted immediately.
                if(TextUtils.equals("1",scoresBeans.get(position).getMusicType())){
                    DialogUtils.showHomeworkCancleDialog(holder.tv_del_ok.getContext(), "", "", new DialogUtils.OnDialogTwoListener() {
                        @Override
                        public void onConfirmClick() {
                            // The loading dialog can be cancelled, but its cancel listener is
                            // empty, so the request still runs and its callback still hides the
                            // dialog.
                            KplLoadingDialog.showLoadingDialog(holder.itemView.getContext(), "努力删除中", 1, true, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            });
                            String klass_score_id = scoresBeans.get(position).getKlass_score_id();
                            removerScore(klass_score_id);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }else {
                    KplLoadingDialog.showLoadingDialog(holder.itemView.getContext(), "努力删除中", 1, true, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                    String klass_score_id = scoresBeans.get(position).getKlass_score_id();
                    removerScore(klass_score_id);
                }
            }
            // Sends the score id as the single klass_score_id parameter through NetUtil's put
            // call; each of the three callbacks hides the loading dialog first.
            public void removerScore(final String scoreId){
                HashMap<String, String> params = new HashMap<>();
                params.put("klass_score_id",scoreId);
                NetUtil.getInstance().addParams(params).put("http://score-service.example/api/scores/remove", new NetCallback<String>(this){
                    @Override
                    public void onError(String msg) {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo(msg);
                    }
                    @Override
                    public void onSuccess(String result, long id) {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo(holder.itemView.getResources().getString(R.string.scores_delete_tips));
                        EventBus.getDefault().post(new RefreshPrepareMessage());
                        // The entry is found by id rather than by the bound position, because the
                        // list may have changed while the request ran; only the first match is
                        // removed, and if none matches the list stays unchanged but is still
                        // rebound.
                        for (int k = 0; k < scoresBeans.size(); k++) {
                            if (TextUtils.equals(scoreId, scoresBeans.get(k).getKlass_score_id())) {
                                scoresBeans.remove(k);
                                break;
                            }
                        }
                        // Positions have shifted, so the open-row state is cleared and the full
                        // rebind scrolls every row back to closed.
                        scrollPosition = -1;
                        lastScrollHolder = null;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        KplLoadingDialog.hideLoadingDialog();
                        LogUtil.e("removerScore onFailure : " + e);
                        // Falls back to the exception's toString when it has no message, so the
                        // toast is never empty.
                        KplToast.INSTANCE.postInfo(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                });

            }
        });

        holder.scoreName.setText(scoresBeans.get(position).getName());
        holder.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SwitchStaveMessage(position));
            }
        });
        holder.homeworkVIcon.setVisibility(TextUtils.equals("1",scoresBeans.get(position).getMusicType())?View.VISIBLE:View.GONE);
    }

    /**
     * Closes any previously opened row at once, then animates this row over 200 ms, easing in and
     * out, with scroll x = fraction × confirm-label width; for a 120 px label, a fraction of 0.5
     * gives scrollTo(60, 0), and the end value 120 fully exposes the label.
     */
    private void scrollLeft(final ViewHolder holder) {
        if(lastScrollHolder != null){
            lastScrollHolder.itemView.scrollTo(0,0);
            lastScrollHolder.icon_del.setVisibility(View.VISIBLE);
            lastScrollHolder.swipeEnable = false;
        }
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                LogUtil.e("onAnimationUpdate : fraction = " + fraction);
                holder.itemView.scrollTo((int) (fraction * (holder.tv_del_ok.getWidth())),0);
            }
        });
        animator.setDuration(200);
        animator.setFloatValues(0, 1);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // Recorded as soon as the animation starts, not when it ends, so a fast second tap still
        // closes this row first.
        lastScrollHolder = holder;
    }

    @Override
    public int getItemCount() {
        return scoresBeans == null ? 0 : scoresBeans.size();
    }

    @Override
    public void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        LogUtil.e("onSwipe");
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder)viewHolder).swipeEnable = false;
            scrollPosition = -1;
            lastScrollHolder = null;
          notifyDataSetChanged();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof ViewHolder) {
            LogUtil.e("OnItemTouchListener : dx = " + dX + "; dy = " + dY + "; actionState = " + actionState + "; isCurrentlyActive = " + isCurrentlyActive + "; translationX = " + viewHolder.itemView.getTranslationX());
            // dX is clamped into [0, confirm-label width]: with a 120 px label, -30 becomes 0 and
            // 200 becomes 120, which also reshows the delete icon; the whole item view is drawn
            // with isCurrentlyActive forced to false.
            if (dX < 0) {
                dX = 0;
            }
            if (dX > ((ViewHolder) viewHolder).tv_del_ok.getWidth()) {
                dX = ((ViewHolder) viewHolder).tv_del_ok.getWidth();
                ((ViewHolder) viewHolder).icon_del.setVisibility(View.VISIBLE);
            }
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, ((ViewHolder) viewHolder).itemView, dX, dY, actionState, false);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof ViewHolder) {
            // Over-drawing moves only the foreground layout, not the whole item view as
            // onChildDraw does.
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, ((ViewHolder) viewHolder).viewForeground, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        LogUtil.e("OnItemTouchListener onSelectedChanged " + actionState);
        if (viewHolder instanceof ViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(((ViewHolder) viewHolder).viewForeground);
        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        LogUtil.e("getSwipeDirs : ");
        return 8;
    }

    @Override
    public boolean isItemViewSwipeEnabled(RecyclerView.ViewHolder viewHolder) {
        // Only holders of this adapter can swipe, and only while their row has been opened by the
        // delete icon.
        if(viewHolder instanceof ViewHolder) {
            return ((ViewHolder) viewHolder).swipeEnable;
        }
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView) {
        return 0.1f;
    }

    @Override
    public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

    }

    /**
     * Caches the row's subviews; swipeEnable starts false, so a new row cannot be swiped until its
     * delete icon is tapped.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView scoreName;
        ImageView icon_del;
        TextView tv_del_ok;
        View homeworkVIcon;
        RelativeLayout viewForeground;
        boolean swipeEnable;

        ViewHolder(View itemView) {
            super(itemView);
            scoreName = itemView.findViewById(R.id.item_score_title);
            icon_del = itemView.findViewById(R.id.img_del);
            tv_del_ok = itemView.findViewById(R.id.tv_del_ok);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            homeworkVIcon = itemView.findViewById(R.id.homework);
        }
    }
}
