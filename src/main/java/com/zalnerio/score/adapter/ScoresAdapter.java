/*
 * Shows a list of score entries in a RecyclerView, or a single empty-state row when the list is
 * null or empty. setData swaps the list and redraws all rows. Each bound row sends taps to the
 * item-click listener and add-button toggles to the item-add listener, and both listeners get the
 * row's own entry. The isChoose flag decides whether rows show the add button, and update changes
 * one entry's can_choose flag by id. setIsChoose does not redraw, so it takes effect on the next
 * setData or update call.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.score.R;
import com.zalnerio.score.R2;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.util.log.LogUtil;

import java.util.ArrayList;

public class ScoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ScoreDetailBean> data;
    private String keyword;

    private OnItemClickListener onItemClickListener;
    private OnItemAddListener onItemAddListener;

    /**
     * When true every normal row shows the add button; when false the button is hidden.
     */
    private boolean isChoose;
    private static final int ITEM_TYPE_EMPTY = 1;
    private static final int ITEM_TYPE_NORMAL = 2;

    /**
     * The list is kept by reference, not copied, so outside changes to it show at the next redraw.
     */
    public void setData(ArrayList<ScoreDetailBean> data, String keyword) {
        this.data = data;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    public ArrayList<ScoreDetailBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.score_item_empty, parent, false);
            return new EmptyHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.score_item_score, parent, false);
        return new ScoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The empty-state row has nothing to bind, so only normal rows are filled in.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
            // Rejects positions outside the list, which would otherwise make data.get throw.
            if (position < 0 || position >= data.size()) {
                return;
            }
            if (!(holder instanceof ScoreHolder)) {
                return;
            }
            final ScoreDetailBean scoreDetailBean = data.get(position);
            if (scoreDetailBean == null) {
                return;
            }
            ScoreHolder scoreHolder = (ScoreHolder) holder;
            SpannableString spannableName
                    = new SpannableString(scoreDetailBean.getName());
            scoreHolder.setScoreName(spannableName);
            // can_choose true shows the unselected "add" state; false shows the selected "cancel"
            // state, so an entry that is already chosen appears toggled on.
            scoreHolder.setAddMode(isChoose, scoreDetailBean.isCan_choose());
            scoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(scoreDetailBean, position);
                    }
                }
            });
            // The holder reports a null bean on click, and this wrapper swaps in the entry bound
            // here, so outside listeners always get the real entry for the row.
            scoreHolder.setOnItemAddListener(new OnItemAddListener() {
                @Override
                public void onItemAdd(boolean isAdd, ScoreDetailBean bean) {
                    if (onItemAddListener != null) {
                        onItemAddListener.onItemAdd(isAdd, scoreDetailBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the empty-state row appears; for example, an empty
        // list gives a count of 1, and getItemViewType returns ITEM_TYPE_EMPTY for position 0.
        if (data == null || data.size() == 0) {
            return 1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Matches scoreId against each entry's numeric id written as a decimal string: "42" matches id
     * 42 but "042" does not. Only the first match is changed. A null list or no match changes
     * nothing, but the whole list is still redrawn.
     */
    public void update(String scoreId, boolean canChoose) {
        for (Object o : data != null ? data : new ArrayList<ScoreDetailBean>()) {
            if (!(o instanceof ScoreDetailBean)) continue;
            ScoreDetailBean scoreDetailBean = (ScoreDetailBean) o;
            int deId = scoreDetailBean.getId();
            if (TextUtils.equals(scoreId, String.valueOf(deId))) {
                LogUtil.d("update score detail " + deId);
                scoreDetailBean.setCan_choose(canChoose);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ScoreDetailBean scoreDetailBean, int position);
    }

    public interface OnItemAddListener {
        void onItemAdd(boolean isAdd, ScoreDetailBean scoreDetailBean);
    }

    /**
     * Row view with the entry name and the add toggle; the toggle's selected state is its on/off
     * value.
     */
    static class ScoreHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.score_name)
        TextView scoreNameTv;

        @BindView(R2.id.add_btn)
        TextView addTV;

        private OnItemAddListener onItemAddListener;

        ScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setScoreName(SpannableString scoreName) {
            scoreNameTv.setText(scoreName);
        }

        /**
         * When choose is false the button is only hidden, and its text and selected state stay as
         * an earlier bind left them.
         */
        void setAddMode(boolean choose, boolean canChoose) {
            addTV.setVisibility(choose ? View.VISIBLE : View.GONE);
            if (choose) {
                if (canChoose) {
                    addTV.setText(R.string.score_item_add);
                    addTV.setSelected(false);
                } else {
                    addTV.setText(R.string.score_select_cancel_text);
                    addTV.setSelected(true);
                }
            }

        }

        void setOnItemAddListener(OnItemAddListener onItemAddListener) {
            this.onItemAddListener = onItemAddListener;
        }


        /**
         * Flips the selected state and text, then reports the new state. For example, an entry
         * bound with can_choose true starts unselected, so the first tap reports isAdd true.
         */
        @OnClick(R2.id.add_btn)
        public void onClick(View view) {
            if (view.getId() == R.id.add_btn) {
                if (addTV.isSelected()) {
                    addTV.setSelected(false);
                    addTV.setText(R.string.score_item_add);
                } else {
                    addTV.setSelected(true);
                    addTV.setText(R.string.score_select_cancel_text);
                }
                if (onItemAddListener != null) {
                    onItemAddListener.onItemAdd(addTV.isSelected(), null);
                }
            }
        }
    }

    /**
     * Holder for the empty-state row; it binds nothing.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

}
