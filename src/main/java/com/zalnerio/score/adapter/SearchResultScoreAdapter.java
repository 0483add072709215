/*
 * Lists score search results in a RecyclerView, one row per entry passed to setScores. Each row
 * shows the book name as plain text and the score name with the search keyword highlighted. A tap
 * hands the entry and its position to the item-click listener. setScores replaces the list and
 * keyword together and redraws all rows, and a null list shows none.
 */
package com.zalnerio.score.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.score.R;
import com.zalnerio.score.R2;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.util.SpannableUtil;

import java.util.ArrayList;

public class SearchResultScoreAdapter extends RecyclerView.Adapter<SearchResultScoreAdapter.ItemViewHolder> {

    private ArrayList<ScoreDetailBean> scores;
    private String keyword;
    private OnItemClickListener onItemClickListener;

    public SearchResultScoreAdapter() {
    }

    public void setScores(ArrayList<ScoreDetailBean> scores,String keyword) {
        this.scores = scores;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_item_search_score_result, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Rejects positions outside the list, so scores.get cannot throw here.
        if (position < 0 || position >= scores.size()) {
            return;
        }
        final ScoreDetailBean scoreBean = scores.get(position);
        if (scoreBean == null) {
            return;
        }
        holder.setBookName(scoreBean.getBook_name());
        String name = scoreBean.getName();
        int color = Color.parseColor("#F8542E");
        // Uses the same fixed highlight color as the book results, with the keyword stored by
        // setScores.
        SpannableString spannableString = SpannableUtil.highLightKey(name, keyword, color);
        // If highLightKey returns null, the score name is shown without highlighting.
        if (spannableString == null) {
            spannableString = new SpannableString(name);
        }
        holder.setScoreName(spannableString);
        // The listener captures this row's entry and position when the row is bound. setScores
        // redraws every row, so each new list refreshes these captured values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(scoreBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(ScoreDetailBean scoreDetailBean,int position);
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_book_name)
        TextView bookNameTV;
        @BindView(R2.id.tv_score_name)
        TextView scoreNameTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBookName(String name) {
            bookNameTV.setText(name);
        }

        public void setScoreName(SpannableString spannableString) {
            scoreNameTv.setText(spannableString);
        }
    }

}
