/*
 * Shows search suggestions as one list, with score entries first and book entries after them. Each
 * name has the keyword highlighted and carries a type label. When both lists are null or empty,
 * the list shows a single empty-state row. setData swaps in the keyword and both lists and redraws
 * everything. Positions are split at the score count, and a click hands the bound bean and its
 * position to the listener.
 */
package com.zalnerio.score.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.util.SpannableUtil;

import java.util.ArrayList;

public class BookScoreFixAdapter extends RecyclerView.Adapter {
    /**
     * EMPTY is used only for the lone placeholder row; every real row is NORMAL.
     */
    private static final int ITEM_TYPE_EMPTY = 1;
    private static final int ITEM_TYPE_NORMAL = 2;

    /**
     * These fields are held exactly as passed to setData and may be null, which counts as an empty
     * list everywhere below.
     */
    private String keyword;
    private ArrayList<BookBean> bookBeans;
    private ArrayList<ScoreDetailBean> scoreBeans;

    private OnItemClickListener onItemClickListener;

    /**
     * The keyword is stored together with the lists so that highlighting on rebind uses the same
     * search as the data.
     */
    public void setData(ArrayList<BookBean> bookBeans, ArrayList<ScoreDetailBean> scoreBeans, String keyword) {
        this.keyword = keyword;
        this.bookBeans = bookBeans;
        this.scoreBeans = scoreBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so an empty adapter gets exactly one
        // EmptyViewHolder.
        if (viewType == ITEM_TYPE_EMPTY) {
            //空view
            View emptyView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.score_item_search_suggestion_empty, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(emptyView);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_book_score_item_score, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // For example, with 3 scores and 2 books there are 5 rows: positions 0 to 2 bind scores
        // and positions 3 and 4 bind books 0 and 1.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_NORMAL && holder instanceof ItemViewHolder) {
            // The two blocks test disjoint ranges, so for any position below the total exactly one
            // of them binds the row.
            if (scoreBeans != null && scoreBeans.size() > 0) {
                //乐谱信息
                if (position >= 0 && position < scoreBeans.size()) {
                    final ScoreDetailBean scoreBean = scoreBeans.get(position);
                    String name = scoreBean.getName();
                    SpannableString spannableString =
                            SpannableUtil.highLightKey(name, keyword, Color.parseColor("#F8542E"));
                    // When highLightKey gives null, the plain name is shown unhighlighted.
                    if (spannableString == null) {
                        spannableString = new SpannableString(name);
                    }
                    ((ItemViewHolder) holder).setName(spannableString, ItemViewHolder.TYPE_SCORE);

                    // The listener is read when the click happens, so one set after binding still
                    // receives clicks; the position is the one captured at bind time.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(scoreBean, position);
                            }
                        }
                    });
                }
            }

            if (bookBeans != null && bookBeans.size() > 0) {
                //图书信息，排在乐谱之后
                int len = scoreBeans == null ? 0 : scoreBeans.size();
                if (position >= len && position < len + bookBeans.size()) {
                    final BookBean bookBean = bookBeans.get(position - len);
                    String name = bookBean.getName();
                    SpannableString spannableString =
                            SpannableUtil.highLightKey(name, keyword, Color.parseColor("#F8542E"));
                    if (spannableString == null) {
                        spannableString = new SpannableString(name);
                    }
                    ((ItemViewHolder) holder).setName(spannableString, ItemViewHolder.TYPE_BOOK);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(bookBean, position); //返回的是item而不是其他具体的数据
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 when both lists are empty so the empty-state row can appear; otherwise it
        // returns the sum, for example 3 + 2 = 5.
        int len1 = bookBeans == null ? 0 : bookBeans.size();
        int len2 = scoreBeans == null ? 0 : scoreBeans.size();
        int total = len1 + len2;
        if (total == 0) {
            return 1;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // This must use the same totals as getItemCount, or the lone empty row would be bound as a
        // normal row.
        int len1 = bookBeans == null ? 0 : bookBeans.size();
        int len2 = scoreBeans == null ? 0 : scoreBeans.size();
        int total = len1 + len2;

        //没有数据时显示空view
        int viewType;
        if (total <= 0) {
            viewType = ITEM_TYPE_EMPTY;
        } else {
            viewType = ITEM_TYPE_NORMAL;
        }
        return viewType;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The nameTv and typeTv fields are assigned by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.name)
        TextView nameTv;
        @BindView(R2.id.type)
        TextView typeTv;

        public static final int TYPE_SCORE = 1;
        public static final int TYPE_BOOK = 2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The TYPE_ constants here are separate from the adapter's view-type constants, although
         * they share the values 1 and 2.
         */
        public void setName(SpannableString str, int type) {
            nameTv.setText(str);

            // The values -1, null and null mean "not chosen". With an unknown type, typeTv keeps
            // whatever style and text it last had.
            int typeTvTextColor = -1; //设置的图书/乐谱的文字的列表颜色
            Drawable typeTvbg = null; //图书/乐谱的背景样式
            String typeTvStr = null; //最终显示在typeTv的文字类型


            if (type == TYPE_SCORE) {
                typeTvTextColor = itemView.getResources().getColor(R.color.score_item_type);
                typeTvbg = itemView.getResources().getDrawable(R.drawable.score_item_type_bg);
                // This is the label text shown for score rows.
                typeTvStr = "乐谱";
            } else if (type == TYPE_BOOK) {
                typeTvTextColor = itemView.getResources().getColor(R.color.score_book_item_type);
                typeTvbg = itemView.getResources().getDrawable(R.drawable.score_book_type_bg);
                // This is the label text shown for book rows.
                typeTvStr = "书名";
            }

            if (typeTvTextColor != -1) {
                typeTv.setTextColor(typeTvTextColor);
            }
            if (typeTvbg != null) {
                typeTv.setBackground(typeTvbg);
            }
            if (typeTvStr != null) {
                typeTv.setText(typeTvStr);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * obj is a ScoreDetailBean for score rows and a BookBean for book rows, so the receiver has to
     * check its type.
     */
    public interface OnItemClickListener {
        void onItemClick(Object obj, int position);
    }
}
