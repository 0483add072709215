/*
 * Pages through score image paths in a ViewPager, with one stave layout per path. setScoreImages
 * replaces the paths, the neighbour flags and the optional fallback drawables keyed by position,
 * and resets the remembered first and last image views. instantiateItem fills each page from its
 * fallback drawable when one exists, otherwise by loading the path. It also records the image
 * views at position 0 and at the final position for getFirstImage and getLastImage.
 */
package com.zalnerio.score.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnerio.score.R;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;

import java.util.ArrayList;

public class ScoreDetailPageAdapter extends PagerAdapter {

    private ArrayList<String> data;
    /**
     * When true, page 0's view is tagged true in instantiateItem; hasNextScore does the same for
     * the final page.
     */
    private boolean hasLastScore;
    private boolean hasNextScore;

    //兜底图
    private SparseArray<Drawable> drawableArray;

    private ImageView firstImage;
    private ImageView lastImage;

    public ImageView getFirstImage() {
        return firstImage;
    }

    public ImageView getLastImage() {
        return lastImage;
    }

    public void setScoreImages(ArrayList<String> datas, boolean hasLastScore, boolean hasNextScore, SparseArray<Drawable> drawableArray) {
        this.hasLastScore = hasLastScore;
        this.hasNextScore = hasNextScore;
        this.drawableArray = drawableArray;
        // The adapter keeps its own list and copies the given paths into it, so later changes to
        // the caller's list do not reach the pager.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(datas);

        // Reset because they point at views of the previous set; they are set again as pages are
        // instantiated.
        firstImage = null;
        lastImage = null;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.score_item_stave, container, false);
        ImageView closeIv = view.findViewById(R.id.stave_close);
        closeIv.setVisibility(View.GONE);
        ImageView imageView = view.findViewById(R.id.stave_image);
        String value = data.get(position);
        LogUtil.d("instantiateItem position: " + position + "; path : " + value);
        // The tag set here is true only on page 0 with hasLastScore or on the final page with
        // hasNextScore; other pages get no tag.
        if (hasLastScore && position == 0) {
            view.setTag(true);
        } else if (hasNextScore && position == getCount() - 1) {
            view.setTag(true);
        }
        //把兜底图自己拿到
        if (drawableArray != null && drawableArray.get(position) != null) {
            imageView.setImageDrawable(drawableArray.get(position));
        } else if (value != null) {
            KplImageLoader.getInstance().load(value).error(R.drawable.score_nim_image_download_failed).into(imageView);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //存入第一张和最后一张
        if (position == 0) {
            firstImage = imageView;
        } else if (position == getCount() - 1) {
            lastImage = imageView;
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each
        // notifyDataSetChanged, so new paths always replace old views.
        return POSITION_NONE;
    }
}
