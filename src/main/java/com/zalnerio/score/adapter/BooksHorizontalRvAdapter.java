/*
 * Shows a horizontal row of books, each with its name, author and cover. A click passes that row's
 * BookBean to the listener. setData replaces the list and redraws it, and a null list gives zero
 * rows. For the cover, an empty URL loads a local image. Otherwise the placeholder and error
 * images are first cropped and rounded to the ImageView's layout size, so they look like the
 * loaded cover.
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

public class BooksHorizontalRvAdapter extends RecyclerView.Adapter<BooksHorizontalRvAdapter.BookHolder> {
    /**
     * The list is kept as passed to setData and may be null.
     */
    private ArrayList<BookBean> data;

    public void setData(ArrayList<BookBean> data) {
        this.data = data;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_item_horizontal_books, parent, false);
        BookHolder holder = new BookHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        // Null data and out-of-range positions bind nothing. A null entry also binds nothing, so a
        // recycled row keeps its previous content.
        if (data != null && position >= 0 && position < data.size()) {
            final BookBean bookDetailBean = data.get(position);
            if (bookDetailBean != null) {
                holder.setBookName(bookDetailBean.getName());
                holder.setBookCover(bookDetailBean.getCover());
                holder.setAuthorName(bookDetailBean.getAuthor());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The listener field is read when the click happens, so setting or
                            // changing it later affects rows that are already bound.
                            onItemClickListener.onItemClick(bookDetailBean);
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    static class BookHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.name_tv)
        TextView bookNameTv;

        @BindView(R2.id.cover_iv)
        ImageView bookCoverIv;

        @BindView(R2.id.name_author)
        TextView authorNameTv;

        BookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setBookName(String str) {
            bookNameTv.setText(str);
        }

        void setAuthorName(String str) {
            authorNameTv.setText(str);
        }

        void setBookCover(String cover) {
            // TextUtils.isEmpty treats both null and "" as having no cover.
            if (TextUtils.isEmpty(cover)) {
                //没有封面时使用本地图片
                KplImageLoader.getInstance().load(R.drawable.score_kpl_book_my_history)
                        .centerCrop().roundedCorners(5).into(bookCoverIv);
            } else {
                Drawable placeholderDrawable = bookCoverIv.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
                // Only bitmap drawables can be cropped through Glide's TransformationUtils; any
                // other drawable type is used unchanged.
                if (placeholderDrawable instanceof BitmapDrawable) {
                    ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) placeholderDrawable).getBitmap();
                    BitmapPool pool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                    // The target size is the ImageView's layout width and height, so the
                    // placeholder is cut to the slot it fills.
                    bitmap = TransformationUtils.centerCrop(pool, bitmap, layoutParams.width, layoutParams.height);
                    // The corner radius is 5 dp, converted to pixels by ScreenUtil.dip2px.
                    bitmap = TransformationUtils.roundedCorners(pool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5));
                    placeholderDrawable = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                }
                // The error image goes through the same crop and rounding as the placeholder, so a
                // failed load keeps the same shape.
                Drawable errorDrawable = bookCoverIv.getResources().getDrawable(R.drawable.score_book_cover_default);
                if (errorDrawable instanceof BitmapDrawable) {
                    ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                    BitmapPool pool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                    bitmap = TransformationUtils.centerCrop(pool, bitmap, layoutParams.width, layoutParams.height);
                    bitmap = TransformationUtils.roundedCorners(pool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5));
                    errorDrawable = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                }
                // The same rounding and centre crop are applied to the remote image, and it
                // replaces the placeholder, or the error image if loading fails.
                KplImageLoader.getInstance().load(cover)
                        .roundedCorners(5)
                        .centerCrop()
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable).into(bookCoverIv);
            }

        }
    }

    /**
     * This may stay null, in which case clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BookBean book);
    }
}
