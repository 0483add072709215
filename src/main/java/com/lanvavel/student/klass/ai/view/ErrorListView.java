/*
 * A compound view made of a header label and a horizontal RecyclerView of string labels. init
 * fills the list and wires the adapter's item clicks through to OnSelectListener as a position.
 * setLabelText styles the header according to an error type. The adapter inflates the same label
 * layout that ErrorLabelView uses.
 */
package com.lanvavel.student.klass.ai.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

import java.util.ArrayList;
import java.util.List;

public class ErrorListView extends RelativeLayout {

    private TextView labelText;

    public ErrorListView(Context context) {
        super(context);
        init(context);
    }

    public ErrorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.error_list_layout, this, true);
        labelText = findViewById(R.id.label_text);

        // The items shown are these five strings. The adapter holds this same list, and nothing in
        // this class changes it later.
        ArrayList<String> list  = new ArrayList<>();
        list.add("Horse");
        list.add("Cow");
        list.add("Camel");
        list.add("Sheep");
        list.add("Goat");

        RecyclerView recyclerView = findViewById(R.id.label_recycler);
        // Horizontal and not reversed, so the first item sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LabelRecyclerViewAdapter adapter = new LabelRecyclerViewAdapter(context, list);
        // The adapter's click is turned into a position-only callback. With no listener set, taps
        // are ignored.
        adapter.setClickListener(new LabelRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onListener != null)
                    onListener.onClick(position);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    public void setLabelText(int errorType, String text) {
        if (labelText != null){
            labelText.setText(text);
            // errorType 0 gives the orange background with #FF604B text. Any other value, negative
            // ones included, gives the yellow background with #FFA80B text.
            labelText.setBackgroundResource(errorType == 0? R.drawable.error_label_orange_bg: R.drawable.error_label_yellow_bg);
            labelText.setTextColor(errorType == 0? Color.parseColor("#FF604B"):Color.parseColor("#FFA80B"));
        }
    }

    /**
     * A plain adapter over a list of strings. Each row shows one string, and a row click reports
     * the view and its adapter position.
     */
    public static class LabelRecyclerViewAdapter extends RecyclerView.Adapter<LabelRecyclerViewAdapter.ViewHolder> {

        private List<String> labelList;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;

        LabelRecyclerViewAdapter(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.labelList = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The row's label_text
            // TextView receives the string.
            View view = mInflater.inflate(R.layout.error_label_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String label = labelList.get(position);
            holder.myTextView.setText(label);
        }

        @Override
        public int getItemCount() {
            return labelList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView myTextView;

            /**
             * One click listener per holder is set on the whole row, not just the text.
             */
            ViewHolder(View itemView) {
                super(itemView);
                myTextView = itemView.findViewById(R.id.label_text);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item is being
                // removed. That value is passed to the listener unchanged.
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public String getItem(int id) {
            // An id outside 0 to size-1 makes List.get throw IndexOutOfBoundsException.
            return labelList.get(id);
        }

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.mClickListener = clickListener;
        }
    }

    private OnSelectListener onListener;

    public interface OnSelectListener{
        void onClick(int index);
    }

    public void setOnSelectListener(OnSelectListener onListener) {
        this.onListener = onListener;
    }

}
