/*
 * Lists book search results in a RecyclerView, one row per entry in the list given to setBooks.
 * Each row shows the name with the search keyword highlighted, the author, and a cover image
 * loaded through KplImageLoader. A tap passes the book and its position to the item-click
 * listener. setBooks replaces the list and keyword together and redraws every row, and a null list
 * shows no rows.
 */
package com.zalnerio.score.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zalnerio.score.R;
import com.zalnerio.score.R2;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.SpannableUtil;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class SearchResultBookAdapter extends RecyclerView.Adapter<SearchResultBookAdapter.ItemViewHolder> {

    private ArrayList<BookBean> books;
    private OnItemClickListener onItemClickListener;
    private String keyword;

    public SearchResultBookAdapter() {
    }

    public void setBooks(ArrayList<BookBean> books, String keyword) {
        this.books = books;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_item_search_book_result, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Rejects positions outside the list, which would otherwise make books.get throw.
        if (position < 0 || position >= books.size()) {
            return;
        }
        final BookBean bookBean = books.get(position);
        if (bookBean == null) {
            return;
        }
        String name = bookBean.getName();
        // The highlight color is fixed; highLightKey marks the stored keyword within the name.
        int color = Color.parseColor("#F8542E");
        SpannableString spannableString = SpannableUtil.highLightKey(name, keyword, color);
        // When highLightKey returns null, the name is shown as plain text with no highlighting.
        if (spannableString == null) {
            spannableString = new SpannableString(name);
        }
        holder.setBookName(spannableString);
        holder.setBookAuthor(bookBean.getAuthor());
        holder.setBookCover(bookBean.getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bookBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BookBean bookBean, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_book_cover)
        ImageView bookCoverIV;
        @BindView(R2.id.tv_book_name)
        TextView bookNameTV;
        @BindView(R2.id.tv_book_author)
        TextView bookAuthorTV;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBookName(SpannableString spannableString) {
            bookNameTV.setText(spannableString);
        }

        public void setBookAuthor(String name) {
            bookAuthorTV.setText(name);
        }

        /**
         * A null or empty cover shows a fixed local image. Otherwise the cover URL is loaded, with
         * placeholder and error drawables prepared by hand to match the view's shape.
         */
        public void setBookCover(String cover) {
            if (TextUtils.isEmpty(cover)) {
                KplImageLoader.getInstance()
                        .load(R.drawable.score_kpl_book_my_history)
                        .centerCrop()
                        .roundedCorners(5)
                        .into(bookCoverIV);
            } else {
                Drawable placeholder = bookCoverIV.getResources()
                        .getDrawable(R.drawable.score_book_cover_placeholder);
                // Only bitmap drawables can be cropped this way; any other drawable type goes to
                // the loader unchanged.
                if (placeholder instanceof BitmapDrawable) {
                    // The crop uses the size declared in the ImageView's layout params, not its
                    // measured size.
                    ViewGroup.LayoutParams layoutParams = bookCoverIV.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) placeholder).getBitmap();
                    BitmapPool mPool = Glide.get(bookCoverIV.getContext()).getBitmapPool();
                    // The image is cropped first and rounded second, so the corners are rounded at
                    // the final size. The placeholder gets a 3 dp radius, converted to pixels by
                    // ScreenUtil.dip2px.
                    bitmap = TransformationUtils.centerCrop(mPool, bitmap, layoutParams.width, layoutParams.height);
                    bitmap = TransformationUtils.roundedCorners(mPool, bitmap, layoutParams.width, layoutParams.height
                            , ScreenUtil.dip2px(3));
                    placeholder = new BitmapDrawable(bookCoverIV.getResources(), bitmap);
                }

                Drawable error = bookCoverIV.getResources()
                        .getDrawable(R.drawable.score_book_cover_default);
                // The error drawable is prepared the same way, but with a 5 dp corner radius.
                if (error instanceof BitmapDrawable) {
                    ViewGroup.LayoutParams layoutParams = bookCoverIV.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) error).getBitmap();
                    BitmapPool mPool = Glide.get(bookCoverIV.getContext()).getBitmapPool();
                    bitmap = TransformationUtils.centerCrop(mPool, bitmap, layoutParams.width, layoutParams.height);
                    bitmap = TransformationUtils.roundedCorners(mPool, bitmap, layoutParams.width, layoutParams.height
                            , ScreenUtil.dip2px(5));
                    error = new BitmapDrawable(bookCoverIV.getResources(), bitmap);
                }
                // roundedCorners(3) here shapes the loaded cover itself, apart from the prepared
                // placeholder and error images.
                KplImageLoader.getInstance().load(cover)
                        .roundedCorners(3)
                        .centerCrop()
                        .placeholder(placeholder)
                        .error(error)
                        .into(bookCoverIV);
            }

        }
    }
}
