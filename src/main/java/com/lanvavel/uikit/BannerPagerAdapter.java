/*
 * Makes a GracePagerAdapter over a list of strings look endless: getCount reports 100000 pages,
 * and instantiateItem folds each page index back onto the real list by modulo before the base
 * adapter builds the view from banner_img_layout. bindItemView passes every view to updateItemUI,
 * an empty hook for subclasses.
 */
package com.lanvavel.uikit;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lancewu.graceviewpager.GracePagerAdapter;
import com.lanvavel.student.R;

import java.util.List;

public class BannerPagerAdapter extends GracePagerAdapter<String> {
    public List<String> mlist;
    public BannerPagerAdapter(@NonNull List<String> mlist) {
        super(mlist);
        this.mlist=mlist;
    }
    @Override
    @NonNull
    protected View instantiateItemView(@NonNull ViewGroup container, String data, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View itemView = layoutInflater.inflate(R.layout.banner_img_layout, container, false);
        return itemView;
    }
    /**
     * The list must not be empty, because the index is taken modulo its size; with 3 items, page 7
     * becomes item 1.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 页数很大，按真实数据条数取模实现循环
        return super.instantiateItem(container, position % mlist.size());
    }
    @Override
    protected void bindItemView(@NonNull View itemView, String data,
                                int position, boolean pageSelected) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
        updateItemUI(itemView, position);
    }
    protected void updateItemUI(View itemView, int position) {
    }
    @Override
    public int getCount() {
        return 100000;
    }
}
