/*
 * Shows one ViewPager page per image path. Each page inflates its own layout, loads the image, and
 * opens the stave detail route when tapped. The route gets the full path list and the score id.
 * The ImageView of page 0 is kept for getFirstImage, but only after that page has been
 * instantiated with a usable URL; until then it is null.
 */
package com.zalnerio.report.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.report.R;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class ReportStavePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> stavePath;
    /**
     * Set only in instantiateItem, and only for position 0 with a URL longer than one character.
     */
    private ImageView firstImage;
    private LayoutInflater mInflater;
    private String scoresId;


    public ReportStavePagerAdapter(Context context, ArrayList<String> sheetPath, String scoresId) {
        this.context = context;
        stavePath = sheetPath;
        this.scoresId = scoresId;
        mInflater = LayoutInflater.from(context);
    }

    public ImageView getFirstImage(){
        return firstImage;
    }

    @Override
    public int getCount() {
        return stavePath == null ? 0 : stavePath.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed here is the page view that instantiateItem returned, which
        // isViewFromObject also relies on.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mInflater.inflate(R.layout.report_item_report_stave, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.stave_image);
        // The padding is 15 raw pixels, not dp.
        imageView.setPadding(15, 15, 15, 15);
        String url = stavePath.get(position);
        // A null URL or one of length 0 or 1 leaves a blank page with no image, no click listener,
        // and no firstImage.
        if (url != null && url.length() > 1) {
            KplImageLoader.getInstance().load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every page sends the same whole list, not its own position. The voice path
                    // and book name are sent as empty strings.
                    ARouter.getInstance()
                            .build("/score/stave_detail")
                            .withStringArrayList("EXTRA_STAVE_PATH", stavePath)
                            .withString("EXTRA_SCORE_ID", scoresId)
                            .withString("EXTRA_VOICE_FILEPATH", "")
                            .withString("EXTRA_BOOK_NAME", "")
                            .navigation();
                }
            });
            if (position == 0) {
                firstImage = imageView;
            }
        }
        // The page must be added to the container before it is returned, or the pager would have
        // nothing to show for it.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
