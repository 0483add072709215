/*
 * Pages through a list of stave image paths, one ImageView page per path, loading each path with
 * the shared image loader. Each page object is the page view itself, so isViewFromObject compares
 * by identity and destroyItem removes the same view that instantiateItem added. Tapping a loaded
 * page opens the stave detail route with the whole path list and the score id.
 */
package com.lanvavel.student.report.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;

import java.util.ArrayList;

public class ReportStavePagerAdapter extends PagerAdapter {

    private ArrayList<String> stavePath = null;

    private Context context = null;

    private LayoutInflater mInflater;

    private String scoresId;

    public ReportStavePagerAdapter(Context context, ArrayList<String> stavePath,
      String scoresId) {
        this.context = context;
        this.stavePath = stavePath;
        this.scoresId = scoresId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null path list produces zero pages rather than an exception.
        return stavePath == null ? 0 : stavePath.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mInflater.inflate(R.layout.item_report_stave, container, false);
        ImageView img = (ImageView) convertView.findViewById(R.id.stave_image);
        // The padding is given in raw pixels, so its visible size changes with screen density.
        img.setPadding(15, 15, 15, 15);
        String path = stavePath.get(position);
        // A null path, or one shorter than two characters, leaves the page blank with no click
        // handler.
        if (path != null && path.length() > 1) {
            KplImageLoader.getInstance().load(path).into(img);
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The full path list is passed, not only this page's path, and the voice path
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
        }
        // A width and height of -1 equal MATCH_PARENT, so the page fills the pager. The view must
        // be added here because the pager expects instantiateItem to attach the page itself.
        container.addView(convertView, -1, -1);
        return convertView;
    }
}
