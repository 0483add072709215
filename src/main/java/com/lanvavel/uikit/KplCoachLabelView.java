/*
 * Grid of selectable evaluation labels, four per row, built on RecyclerView. Callers either pass a
 * list directly through setEvaluateLabels, or register a map from star count to label list with
 * setLabelMap and then call evaluateStarNum to show the labels for a rating. The inner
 * LabelAdapter records which positions the user has tapped, and getSelectedLabels turns those
 * positions into label ids in list order. Replacing the list clears the taps, so selections never
 * carry over between ratings.
 */
package com.lanvavel.uikit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.order.R;
import com.zalnerio.student.bean.EvaluateLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class KplCoachLabelView extends RecyclerView {

    /**
     * Keyed by star count; it starts empty, so evaluateStarNum changes nothing until setLabelMap
     * is called.
     */
    private HashMap<Integer, ArrayList<EvaluateLabel>> labelMap;

    private LabelAdapter adapter;

    public KplCoachLabelView(Context context) {
        this(context, null);
    }

    public KplCoachLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KplCoachLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("UseSparseArrays")
    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, 4));
        labelMap = new HashMap<>();
        adapter = new LabelAdapter();
        setAdapter(adapter);
    }

    /**
     * 选择教练评分标签
     */
    public void evaluateStarNum(int num) {
        if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
        // A star count with no entry in the map yields null, which setLabelList ignores, so the
        // labels already shown stay.
        adapter.setLabelList(labelMap.get(num));
    }

    public void setEvaluateLabels(ArrayList<EvaluateLabel> evaluateLabels) {
        setEvaluateLabels(evaluateLabels, false);
    }

    /**
     * ifSelected only draws every label as selected; it does not add them to the recorded taps.
     */
    public void setEvaluateLabels(ArrayList<EvaluateLabel> evaluateLabels, boolean ifSelected) {
        adapter.setLabelList(evaluateLabels, ifSelected);
    }

    public void setLabelMap(HashMap<Integer, ArrayList<EvaluateLabel>> labelMap) {
        this.labelMap = labelMap;
    }

    public void setLabelClickable(boolean clickable) {
        adapter.setClickable(clickable);
    }

    public ArrayList<String> getSelectedLabels() {
        return adapter.getSelectedLabelList();
    }

    private static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {

        private boolean clickable = true;
        private boolean selected = false;
        private ArrayList<EvaluateLabel> labelList = new ArrayList<>();
        /**
         * Positions the user has selected, kept free of duplicates by the click handler; it is the
         * only source for getSelectedLabelList.
         */
        private ArrayList<Integer> selectedLabelPosition = new ArrayList<>();

        public void setLabelList(ArrayList<EvaluateLabel> labelList) {
            setLabelList(labelList, false);
        }

        public void setLabelList(ArrayList<EvaluateLabel> labelList, boolean ifSelected) {
            // A null list is ignored entirely, keeping the current labels and selections.
            if (labelList == null) {
                return;
            }
            // Recorded positions refer to the old list, so they are cleared before the new one is
            // shown.
            selectedLabelPosition.clear();
            this.labelList = labelList;
            this.selected = ifSelected;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_label, parent, false);
            return new LabelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder labelViewHolder, final int i) {
            if (i < 0 || i >= labelList.size()) return;
            labelViewHolder.setLabel(labelList.get(i).getTagName());
            labelViewHolder.itemView.setSelected(selected || selectedLabelPosition.contains(i));
            if (clickable) {
                labelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads the view's own selected state, so with ifSelected set
                        // the first tap deselects the view and leaves the recorded positions
                        // unchanged.
                        if (v.isSelected()) {
                            if (selectedLabelPosition.contains(i)) {
                                // Integer.valueOf forces remove(Object); remove(int) would drop
                                // the element at index i instead of the value i.
                                selectedLabelPosition.remove(Integer.valueOf(i));
                            }
                            v.setSelected(false);
                        } else {
                            if (!selectedLabelPosition.contains(i)) {
                                selectedLabelPosition.add(i);
                            }
                            v.setSelected(true);
                        }
                    }
                });
            } else {
                // Clearing the listener keeps a recycled view from keeping a handler bound while
                // clicks were allowed.
                labelViewHolder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return labelList != null ? labelList.size() : 0;
        }

        public ArrayList<String> getSelectedLabelList() {
            ArrayList<String> labels = new ArrayList<>();
            // Sorting gives ids in list order: taps at positions 3 then 0 return the id at 0
            // first, then the id at 3.
            Collections.sort(selectedLabelPosition);
            for (Integer position : selectedLabelPosition) {
                if (position < 0 || position >= labelList.size()) {
                    continue;
                }
                labels.add(labelList.get(position).getId());
            }

            return labels;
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
            // Text is only set when the inflated item_label root is itself a TextView.
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(label);
            }
        }
    }

}
