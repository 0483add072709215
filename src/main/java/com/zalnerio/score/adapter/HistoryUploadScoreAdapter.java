/*
 * Shows a list of ScoreDetailBean items in a RecyclerView, with a single empty-state row when the
 * list is null or empty. The caller supplies data through setData and then switches on edit mode,
 * where each row has a check box tracked in selectedData, or choose mode, where each row has an
 * add/cancel button. ScoreHolder reports taps with a null bean, and the listeners attached in
 * onBindViewHolder replace it with the bean bound at that position. selectedData is shared by
 * check changes, setAllSelected, removeData and closeEditMode, and each state change ends with
 * notifyDataSetChanged so visible rows rebind.
 */
package com.zalnerio.score.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zalnerio.score.R;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;

import java.util.ArrayList;

public class HistoryUploadScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: getItemViewType returns ITEM_EMPTY for every position while data is null or
     * empty, otherwise ITEM_SCORE.
     */
    private static final int ITEM_EMPTY = 1;
    private static final int ITEM_SCORE = 2;
    private OnItemClickListener onItemClickListener;
    private String klassId;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemAddListener onItemAddListener;
    /**
     * Combined with !isEditMode in onBindViewHolder to decide whether the add button shows.
     */
    private boolean isChoose;//布置时选择乐谱，存在此参数

    private ArrayList<ScoreDetailBean> data;
    private boolean isEditMode = false;
    /**
     * Beans ticked in edit mode; a row's checked state comes from contains, so bean equality
     * decides which rows appear checked.
     */
    private ArrayList<ScoreDetailBean> selectedData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_history_upload_empty, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_item_history_upload, parent, false);
            return new ScoreHolder(view);
        }
    }

    /**
     * Keeps the caller's list itself, so removeData and update later change that same list object.
     */
    public void setData(ArrayList<ScoreDetailBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<ScoreDetailBean> getData() {
        return data;
    }

    /**
     * Returning early skips a needless full rebind when edit mode is already on.
     */
    public void openEditMode() {
        if (isEditMode) {
            return;
        }
        isEditMode = true;
        notifyDataSetChanged();
    }

    /**
     * 关闭编辑模式
     */
    public void closeEditMode() {
        if (!isEditMode) {
            return;
        }
        // The selection is emptied before leaving edit mode, so getSelectedData returns nothing
        // afterwards and rows rebind unchecked.
        selectedData.clear();
        isEditMode = false;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * 返回选中的数据
     */
    public ArrayList<ScoreDetailBean> getSelectedData() {
        // Returns the live list, not a copy, so callers see later check changes and clears.
        return selectedData;
    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    //更新状态，置灰
    public void update(String scoreDetailId, boolean canChoose) {
        for (ScoreDetailBean scoreDetailBean : data) {
            if (scoreDetailBean == null) {
                continue;
            }
            int id = scoreDetailBean.getId();
            // Ids are compared as text, so bean id 42 matches scoreDetailId "42"; break stops at
            // the first match, so only one bean is updated.
            if (TextUtils.equals(scoreDetailId, String.valueOf(id))) {
                LogUtil.d("update score detail " + id);
                scoreDetailBean.setCan_choose(canChoose);
                break;
            }
        }
        // Rebinds every row even when no bean matched.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_SCORE) {
            // Guards against a position outside the current list, since data can change between
            // layout and binding.
            if (data == null || position < 0 || position >= data.size()) {
                return;
            }
            final ScoreDetailBean scoreDetailBean = data.get(position);
            if (scoreDetailBean == null || !(holder instanceof ScoreHolder)) {
                return;
            }
            ScoreHolder scoreHolder = (ScoreHolder) holder;
            scoreHolder.setScoreName(scoreDetailBean.getName());
            scoreHolder.setScoreCover(scoreDetailBean.getImage());
            // The button shows only in choose mode outside edit mode; can_choose true gives the
            // add label and unselected state, false gives the cancel label and selected state.
            scoreHolder.setAddMode(isChoose && !isEditMode, scoreDetailBean.isCan_choose());
            scoreHolder.setEditMode(isEditMode);
            // setChecked here does not reach the adapter's callback, because the holder never
            // registers its listener on the check box and only calls it from onClick.
            scoreHolder.setCheckState(selectedData.contains(scoreDetailBean));
            // New listeners on each bind capture this position's bean, so a recycled holder
            // reports the bean it currently shows.
            scoreHolder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking appends the bean and unchecking removes one equal occurrence.
                    if (isChecked) {
                        LogUtil.d("onCheckedChanged: add " + scoreDetailBean.getId() + "; " + scoreDetailBean.getName());
                        selectedData.add(scoreDetailBean);
                    } else {
                        LogUtil.d("onCheckedChanged: remove " + scoreDetailBean.getId() + "; " + scoreDetailBean.getName());
                        selectedData.remove(scoreDetailBean);
                    }
                    if (onItemSelectedListener != null) {
                        // The last argument is the selection size after this change, e.g. 3 after
                        // ticking a third row.
                        onItemSelectedListener.onItemSeleted(isChecked, scoreDetailBean, selectedData.size());
                    }
                }
            });
            scoreHolder.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ScoreDetailBean bean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(scoreDetailBean);
                    }
                }
            });
            scoreHolder.setOnItemAddListener(new OnItemAddListener() {
                @Override
                public void onItemAdd(boolean isAdded, ScoreDetailBean bean) {
                    if (onItemAddListener != null) {
                        onItemAddListener.onItemAdd(isAdded, scoreDetailBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the single empty-state row is drawn; otherwise one
        // row per bean.
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data == null || data.size() <= 0 ? ITEM_EMPTY : ITEM_SCORE;
    }

    /**
     * 全选或取消
     */
    public void setAllSelected(boolean allSelected) {
        // Clearing first keeps select-all from duplicating beans that were already ticked.
        selectedData.clear();
        if (allSelected) {
            selectedData.addAll(data);
        }
        notifyDataSetChanged();
        if (onItemSelectedListener != null) {
            // Reports a null bean because the change covers the whole list rather than one row.
            onItemSelectedListener.onItemSeleted(allSelected, null, selectedData.size());
        }
    }

    public void removeData(ArrayList<ScoreDetailBean> deleteData) {
        // removeAll matches by equals, and the whole selection is dropped even if some selected
        // beans were not in deleteData.
        data.removeAll(deleteData);
        selectedData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holds one score row; the adapter injects callbacks on each bind and the holder calls them
     * from onClick with a null bean.
     */
    static class ScoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView scoreNameTv;
        @BindView(R.id.cover_iv)
        ImageView scoreCoverIv;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.add_btn)
        TextView addTV;

        /**
         * Not attached to the check box; onClick calls it directly after toggling.
         */
        private CompoundButton.OnCheckedChangeListener listener;
        private OnItemClickListener onItemClickListener;
        private OnItemAddListener onItemAddListener;

        ScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setScoreName(String scoreName) {
            scoreNameTv.setText(scoreName);
        }

        void setScoreCover(String scoreCover) {
            // Only the text before the first ';' is loaded, e.g. "a.jpg;b.jpg" loads "a.jpg".
            if (scoreCover.contains(";")) {
                scoreCover = scoreCover.substring(0, scoreCover.indexOf(";"));
            }
            // The placeholder and error drawables are center-cropped to the view's layout-param
            // size and rounded by 5 dp, so they match the rounded cover that replaces them.
            Drawable placeholder = scoreCoverIv.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
            if (placeholder instanceof BitmapDrawable) {
                ViewGroup.LayoutParams vl = scoreCoverIv.getLayoutParams();
                Bitmap bitmap = ((BitmapDrawable) placeholder).getBitmap();
                BitmapPool pool = Glide.get(scoreCoverIv.getContext()).getBitmapPool();
                placeholder = new BitmapDrawable(scoreCoverIv.getResources(),
                        TransformationUtils.roundedCorners(pool,
                                TransformationUtils.centerCrop(pool, bitmap, vl.width, vl.height),
                                vl.width, vl.height, ScreenUtil.dip2px(5)));
            }
            Drawable error = scoreCoverIv.getResources().getDrawable(R.drawable.score_book_cover_default);
            if (error instanceof BitmapDrawable) {
                ViewGroup.LayoutParams vl = scoreCoverIv.getLayoutParams();
                Bitmap bitmap = ((BitmapDrawable) error).getBitmap();
                BitmapPool pool = Glide.get(scoreCoverIv.getContext()).getBitmapPool();
                error = new BitmapDrawable(scoreCoverIv.getResources(),
                        TransformationUtils.roundedCorners(pool,
                                TransformationUtils.centerCrop(pool, bitmap, vl.width, vl.height),
                                vl.width, vl.height, ScreenUtil.dip2px(5)));
            }
            // The fallback drawables built above are used while loading and on failure.
            KplImageLoader.getInstance().load(scoreCover)
                    .roundedCorners(5)
                    .centerCrop()
                    .resize(scoreCoverIv.getWidth(), scoreCoverIv.getHeight())
                    .placeholder(placeholder)
                    .error(error)
                    .into(scoreCoverIv);
        }

        void setCheckState(boolean isChecked) {
            checkBox.setChecked(isChecked);
        }

        void setEditMode(boolean isEditMode) {
            // Hiding the box also unchecks it, and no callback fires, so selectedData is not
            // changed here.
            checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            if (!isEditMode) {
                checkBox.setChecked(false);
            }
        }

        void setAddMode(boolean isAddMode, boolean canChoose) {
            // The selected state of addTV records whether the item counts as added: selected shows
            // the cancel label.
            addTV.setVisibility(isAddMode ? View.VISIBLE : View.GONE);
            if (isAddMode) {
                if (canChoose) {
                    addTV.setText(R.string.score_item_add);
                    addTV.setSelected(false);
                } else {
                    addTV.setText(R.string.score_select_cancel_text);
                    addTV.setSelected(true);
                }
            }
        }

        void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            this.listener = listener;
        }

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        void setOnItemAddListener(OnItemAddListener onItemAddListener) {
            this.onItemAddListener = onItemAddListener;
        }

        /**
         * Both the cover frame and the add button route here; the view id picks the branch.
         */
        @OnClick({R.id.fl_cover, R.id.add_btn})
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.fl_cover) {
                //cover
                if (checkBox.getVisibility() == View.VISIBLE) {
                    checkBox.setChecked(!checkBox.isChecked());
                    listener.onCheckedChanged(checkBox, checkBox.isChecked());
                } else {
                    if (onItemClickListener != null) {
                        // Passes null; the adapter's per-bind listener substitutes the bound bean.
                        onItemClickListener.onItemClick(null);
                    }
                }
            } else if (id == R.id.add_btn) {
                // Flips the selected state and label together, then reports the new state, e.g. an
                // unselected add label becomes the selected cancel label and reports isAdded true.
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
     * isAllSelected carries the new checked state for a single row, or the select-all flag with a
     * null bean; selected is the current selection size.
     */
    public interface OnItemSelectedListener {
        void onItemSeleted(boolean isAllSelected, ScoreDetailBean scoreDetailBean, int selected);
    }

    public interface OnItemClickListener {
        void onItemClick(ScoreDetailBean scoreDetailBean);
    }

    public interface OnItemAddListener {
        void onItemAdd(boolean isAdded, ScoreDetailBean scoreDetailBean);
    }
}
