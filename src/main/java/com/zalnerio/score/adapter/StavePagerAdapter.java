/*
 * Shows a ViewPager of images, one page per path in the list given at construction, each loaded
 * through KplImageLoader. Each page's root view is added to the container and also returned as its
 * key; isViewFromObject matches that key by identity and destroyItem removes it. When isShowClose
 * is true, every page shows a close button that finishes the hosting activity if the context is a
 * BaseActivity; otherwise the button is hidden.
 */
package com.zalnerio.score.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.score.R;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class StavePagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    private ArrayList<String> stavePath;
    private boolean isShowClose;
    private Context context;

    public StavePagerAdapter(Context context, ArrayList<String> sPath,boolean isShowClose) {
        this.context = context;
        stavePath = sPath;
        this.isShowClose = isShowClose;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return stavePath == null ? 0 : stavePath.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View layout = mInflater.inflate(R.layout.score_item_stave, container, false);
        ImageView closeTv = layout.findViewById(R.id.stave_close);
        if (isShowClose) {
            closeTv.setVisibility(View.VISIBLE);
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With any other context the close button does nothing.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish() ;
                    }
                }
            });
        } else {
            closeTv.setVisibility(View.GONE);
        }
        ImageView imageView = layout.findViewById(R.id.stave_image);
        String path = stavePath.get(position);
        // A null path skips loading and leaves the image view as it was inflated.
        if (path != null) {
            KplImageLoader.getInstance().load(path)
                    .placeholder(R.drawable.score_nim_image_download_failed)
                    .into(imageView);
        }

        // The adapter must add the page to the container itself, or nothing appears. The returned
        // view is the key that isViewFromObject matches.
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
