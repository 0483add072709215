/*
 * Shows evaluation labels in a grid of spanCount columns and lets the user toggle each one on and
 * off. Labels arrive either as a list through setEvaluateLabels or, through evaluateStarNum, from
 * the map given to setLabelMap, keyed by star count. Both routes end in the inner adapter, which
 * owns the current list and the tapped positions. setLabelMap has to come before evaluateStarNum,
 * since the map starts empty. getSelectedLabels turns the tapped positions into label ids.
 */
package com.zalnerio.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.common.R;
import com.zalnerio.student.bean.EvaluateLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * description: 评价教练的标签
 */
public class KplCoachLabelView extends RecyclerView {
    /**
     * Only set from XML. When no attributes are passed it keeps the same default of 4 columns, and
     * the layout manager is built with that value.
     */
    private int spanCount = 4;
    private LabelAdapter adapter;
    /**
     * Star count to label list; empty until setLabelMap replaces it.
     */
    private HashMap<Integer, ArrayList<EvaluateLabel>> labelMap;

    public KplCoachLabelView(Context context) {
        this(context, null);
    }

    public KplCoachLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KplCoachLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplCoachLabelView, defStyleAttr, 0);
            spanCount = typedArray.getInteger(R.styleable.KplCoachLabelView_column, 4);
            typedArray.recycle();
        }
        init(context);
    }

    @SuppressLint("UseSparseArrays")
    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        labelMap = new HashMap<>();
        adapter = new LabelAdapter();
        setAdapter(adapter);
    }

    /**
     * Makes the view visible first, then swaps in the labels for that star count. A star count
     * with no entry gives null, which the adapter ignores, so the previous labels and their
     * selections stay on screen.
     */
    public void evaluateStarNum(int starNum) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        adapter.setLabelList(labelMap.get(starNum));
    }

    public void setEvaluateLabels(ArrayList<EvaluateLabel> labels) {
        setEvaluateLabels(labels, false);
    }

    /**
     * With isSelected true every row draws as selected, but getSelectedLabels still reports only
     * the rows the user tapped.
     */
    public void setEvaluateLabels(ArrayList<EvaluateLabel> labels, boolean isSelected) {
        adapter.setLabelList(labels, isSelected);
    }


    /**
     * Stores the reference only; what is shown changes on the next evaluateStarNum.
     */
    public void setLabelMap(HashMap<Integer, ArrayList<EvaluateLabel>> labelMap) {
        this.labelMap = labelMap;
    }

    /**
     * No rebind is requested, so rows already bound keep their old click behaviour until they are
     * bound again.
     */
    public void setLabelClickable(boolean clickable) {
        adapter.setClickable(clickable);
    }

    public ArrayList<String> getSelectedLabels() {
        return adapter.getSelectedLabelList();
    }

    private static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        private boolean clickable = true;
        private boolean selected = false;
        private ArrayList<EvaluateLabel> labelList;
        /**
         * Holds positions into labelList, not ids, so they are cleared whenever setLabelList
         * installs a new list.
         */
        private ArrayList<Integer> selectedLabelPosition;

        public LabelAdapter() {
            labelList = new ArrayList<>();
            selectedLabelPosition = new ArrayList<>();
        }

        public void setLabelList(ArrayList<EvaluateLabel> labelList) {
            setLabelList(labelList, false);
        }

        public void setLabelList(ArrayList<EvaluateLabel> labelList, boolean selected) {
            // A null list is ignored and leaves the current list, flag and selections untouched.
            if (labelList == null) {
                return;
            }
            selectedLabelPosition.clear();
            // The caller's list is kept by reference, not copied.
            this.labelList = labelList;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
            return new LabelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, final int position) {
            if (position < 0 || position >= labelList.size()) {
                return;
            }
            holder.setLabel(labelList.get(position).getTagName());
            // Views are recycled, so the selected state is recomputed on every bind from the flag
            // and the stored positions rather than left over from an earlier item.
            holder.itemView.setSelected(selected || selectedLabelPosition.contains(position));
            if (clickable) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles from the view's own selected state and keeps
                        // selectedLabelPosition in step; the contains checks stop a position from
                        // being stored twice.
                        if (v.isSelected()) {
                            if (selectedLabelPosition.contains(position)) {
                                // Integer.valueOf makes this remove by value; remove(int) would
                                // remove by index, so position 2 would drop the third stored entry
                                // instead.
                                selectedLabelPosition.remove(Integer.valueOf(position));
                            }
                            v.setSelected(false);
                        } else {
                            if (!selectedLabelPosition.contains(position)) {
                                selectedLabelPosition.add(position);
                            }
                            v.setSelected(true);
                        }
                    }
                });
            } else {
                // Clears any listener that a recycled view kept from an earlier clickable bind.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return labelList != null ? labelList.size() : 0;
        }

        /**
         * Sorts the stored positions in place so ids come out in list order: taps on row 3 and
         * then row 0 return the id of row 0 first. Positions beyond the current list are skipped.
         */
        public ArrayList<String> getSelectedLabelList() {
            ArrayList<String> selectedLabelList = new ArrayList<>();
            //列表正序排列
            Collections.sort(selectedLabelPosition);
            for (Integer position : selectedLabelPosition) {
                if (position < 0 || position >= labelList.size()) {
                    continue;
                }
                EvaluateLabel item = labelList.get(position);
                selectedLabelList.add(item.getId());
            }
            return selectedLabelList;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }

    private static class LabelViewHolder extends RecyclerView.ViewHolder {

        public LabelViewHolder(View itemView) {
            super(itemView);
        }

        public void setLabel(String label) {
            // Text is set only when the inflated item root is itself a TextView; otherwise the row
            // stays blank.
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(label);
            }
        }
    }
}
