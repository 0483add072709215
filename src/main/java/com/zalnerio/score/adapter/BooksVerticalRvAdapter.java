/*
 * Shows a vertical list of books, one row per BookBean, with its name and cover image. setData
 * swaps the whole list and refreshes every row. onBindViewHolder fills a BookHolder from the bean
 * at its position and hooks a click that passes that bean to the listener set through
 * setOnItemClickListener. BookHolder builds the cover request: a fixed local image when the bean
 * has no cover URL, otherwise the URL with cropped, rounded placeholder and error images.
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
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class BooksVerticalRvAdapter extends RecyclerView.Adapter<BooksVerticalRvAdapter.BookHolder> {

    /**
     * Null until setData is called, and the adapter then reports zero rows.
     */
    private ArrayList<BookBean> data;

    /**
     * The caller's list is kept by reference, so later changes to it appear only after another
     * notify.
     */
    public void setData(ArrayList<BookBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.score_item_vertical_books, parent, false);
        return new BookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        // Returns early on a null list or an out-of-range position, and the holder keeps whatever
        // it showed before.
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        final BookBean bookDetailBean = data.get(position);
        // A null entry still counts as a row but is neither drawn nor made clickable.
        if (bookDetailBean == null) {
            return;
        }
        holder.setBookName(bookDetailBean.getName());
        holder.setBookCover(bookDetailBean.getCover());
        // The listener field is read when the click happens, so a listener set after binding still
        // gets the clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bookDetailBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class BookHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.name_tv)
        TextView bookNameTv;
        @BindView(R2.id.cover_iv)
        ImageView bookCoverIv;

        BookHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            // Fills bookNameTv and bookCoverIv, which must be set before setBookName or
            // setBookCover runs.
            ButterKnife.bind(this, itemView);
        }

        void setBookName(String bookName) {
            bookNameTv.setText(bookName);
        }

        void setBookCover(String coverUrl) {
            // A null URL and an empty URL both take this branch and show the local history image.
            if (TextUtils.isEmpty(coverUrl)) {
                KplImageLoader.getInstance()
                        .load(R.drawable.score_kpl_book_my_history)
                        .centerCrop()
                        .roundedCorners(5)
                        .into(bookCoverIv);
            } else {
                // Crop and round the placeholder and error images the same way as the loaded cover
                Drawable drawable = bookCoverIv.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
                // Only bitmap drawables are cropped here, and any other drawable type goes to the
                // loader unchanged.
                if (drawable instanceof BitmapDrawable) {
                    ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    BitmapPool bitmapPool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                    // Fits the bitmap to the view's layout size. For example, a 200x200 bitmap for
                    // a 100x150 view is scaled to 150x150 and its centre is cropped to 100x150.
                    // The result is then rounded with a 5 dp radius converted to pixels.
                    bitmap = TransformationUtils.centerCrop(bitmapPool, bitmap, layoutParams.width, layoutParams.height);
                    bitmap = TransformationUtils.roundedCorners(bitmapPool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5.0F));
                    drawable = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                }
                // The error image gets the same crop and rounding as the placeholder, so both have
                // the same shape.
                Drawable errorDrawable = bookCoverIv.getResources().getDrawable(R.drawable.score_book_cover_default);
                if (errorDrawable instanceof BitmapDrawable) {
                    ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                    BitmapPool bitmapPool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                    bitmap = TransformationUtils.centerCrop(bitmapPool, bitmap, layoutParams.width, layoutParams.height);
                    bitmap = TransformationUtils.roundedCorners(bitmapPool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5.0F));
                    errorDrawable = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                }
                KplImageLoader.getInstance()
                        .load(coverUrl)
                        .roundedCorners(5)
                        .centerCrop()
                        .placeholder(drawable)
                        .error(errorDrawable)
                        .into(bookCoverIv);
            }
        }
    }

    /**
     * Optional, and while it is null a row click does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row's bean, which is the same object held in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(BookBean bean);
    }
}
