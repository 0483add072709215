/*
 * Shows a grid of score images with a check toggle on each, allowing at most maxCount to be
 * checked at one time. Checked state lives in checkPosition, a list of indices into scoresData,
 * and checkCount tracks its size. getView reads that list to draw the shade and check mark, and
 * the click listener updates both the list and the count together. getSelectedImages turns the
 * checked indices back into paths. The constructor and setCheckePosition seed the indices, and
 * setData drops any index past the new list's end.
 */
package com.lanvavel.student.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnerio.util.imagefilter.ImageFilterUtil;
import com.lanvavel.student.R;

import java.util.ArrayList;
import java.util.List;

public class SelectScoreAdapter extends BaseAdapter {

    private class ViewHolder {
        ImageView img;
        ImageView shade;
        ImageView check;
    }

    private Context mContext;

    private List<String> scoresData;

    /**
     * The number of checked entries, compared against maxCount to block new checks.
     */
    private int checkCount;

    /**
     * Holds indices in the order they were checked. The capacity of 10 only sizes the backing
     * array and does not limit the count.
     */
    private List<Integer> checkPosition = new ArrayList<Integer>(10);

    private int maxCount;

    public SelectScoreAdapter(Context context, int count, List<String> list,
      List<Integer> postion) {
        mContext = context;
        maxCount = count;
        scoresData = list;
        // A null seed list starts with nothing checked.
        if (postion != null) {
            this.checkPosition.addAll(postion);
        }

        checkCount = checkPosition.size();
    }

    @Override
    public int getCount() {
        return scoresData.size();
    }

    @Override
    public Object getItem(int position) {
        return scoresData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (null == convertView) {
            // Inflating with no parent means the root's layout_ attributes in the layout file are
            // not applied.
            convertView = View.inflate(mContext, R.layout.item_select_score, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.score_image);
            holder.shade = (ImageView) convertView.findViewById(R.id.score_image_shade);
            holder.check = (ImageView) convertView.findViewById(R.id.score_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = scoresData.get(position);
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap bt = ImageFilterUtil.replaceBitmapColor(bitmap);
            holder.img.setImageBitmap(bt);
        }
        // Shade and check mark are both reset from checkPosition on every bind, so a recycled view
        // shows this position's own state.
        holder.shade.setVisibility(isPostionSelected(position) ? View.VISIBLE : View.GONE);
        holder.check.setSelected(isPostionSelected(position));
        holder.check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The view's selected flag mirrors whether this position is in checkPosition.
                if (v.isSelected()) {
                    checkCount--;
                    v.setSelected(false);
                    holder.shade.setVisibility(View.GONE);
                    // Integer.valueOf forces remove(Object), which drops the matching index.
                    // remove(int) would instead drop whatever entry sits at that slot.
                    checkPosition.remove(Integer.valueOf(position));
                } else {
                    // Once checkCount equals maxCount, taps on unchecked items are ignored. For
                    // example, with maxCount 3 and three items checked, a fourth tap does nothing
                    // until one is unchecked.
                    if (checkCount != maxCount) {
                        v.setSelected(true);
                        checkCount++;
                        holder.shade.setVisibility(View.VISIBLE);
                        checkPosition.add(Integer.valueOf(position));
                    }
                }
            }
        });
        return convertView;
    }

    private boolean isPostionSelected(int position) {
        if (checkPosition.size() == 0)
            return false;
        for (int i = 0; i < checkPosition.size(); i++) {
            if (checkPosition.get(i).intValue() == position) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<String> getSelectedImages() {
        ArrayList<String> paths = new ArrayList<String>();
        if (checkCount > 0) {
            for (int i = 0; i < checkPosition.size(); i++) {
                // Paths follow checkPosition order, which is the order items were checked, not
                // their order in the grid.
                paths.add(scoresData.get(checkPosition.get(i).intValue()));
            }
        }
        return paths;
    }

    /**
     * Checked indices within the new list's size are kept, so after this they point at entries of
     * the new list. Indices beyond it are dropped.
     */
    public void setData(List<String> list) {
        // Clears and refills the list object received by the constructor, so the caller's list
        // changes too.
        this.scoresData.clear();
        this.scoresData.addAll(list);
        // Walks backwards so removing by index does not skip the entry that slides into the freed
        // slot.
        for (int i = checkPosition.size() - 1; i >= 0; i--) {
            if (checkPosition.get(i).intValue() >= scoresData.size()) {
                checkPosition.remove(i);
            }
        }
        checkCount = checkPosition.size();
        notifyDataSetChanged();
    }

    public void setCheckePosition(List<Integer> postion) {
        // Replaces every checked index. Neither maxCount nor the list size is checked here, so the
        // caller must pass valid indices.
        this.checkPosition.clear();
        this.checkPosition.addAll(postion);
        this.checkCount = checkPosition.size();
        notifyDataSetChanged();
    }
}
