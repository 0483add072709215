/*
 * Backs a grid of chosen score images in which the last entry is always drawn as an add tile
 * instead of an image. Every other entry is decoded from its file path, passed through the colour
 * filter and shown with a delete badge. Tapping the badge removes that entry and redraws the grid.
 * setData copies into the existing list and getData returns that same list, so callers see every
 * deletion.
 */
package com.lanvavel.student.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnerio.util.imagefilter.ImageFilterUtil;
import com.lanvavel.student.R;

import java.util.List;

public class SelectResultScoreAdapter extends BaseAdapter {

    private class ViewHolder {
        ImageView delete;
        ImageView img;
    }

    /**
     * getItemViewType maps the last position to DEFAULT_ADD and every other position to
     * DEFAULT_IMAGE.
     */
    private static final int DEFAULT_ADD = 0;
    private static final int DEFAULT_IMAGE = 1;

    private List<String> scoresData;

    private Context mContext;

    private LayoutInflater inflater;

    public SelectResultScoreAdapter(Context context, List<String> list) {
        mContext = context;
        scoresData = list;

        // Getting the system inflater service gives the same inflater as
        // LayoutInflater.from(context).
        inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public int getItemViewType(int position) {
        // For example, with 3 entries, positions 0 and 1 are images and position 2 is the add
        // tile, and the string stored at position 2 is never displayed.
        if (position == scoresData.size() - 1) {
            return DEFAULT_ADD;
        }
        return DEFAULT_IMAGE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both types share one layout and recycled views, so each branch below resets the badge
        // visibility and the image.
        final int type = getItemViewType(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_select_result_score, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.result_score_image);
            holder.delete = (ImageView) convertView.findViewById(R.id.result_score_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == DEFAULT_IMAGE) {
            final String path = scoresData.get(position);
            if (path != null) {
                // Decodes the full file on every bind. If the path is null, the recycled view
                // keeps whatever image it showed before.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                Bitmap bt = ImageFilterUtil.replaceBitmapColor(bitmap);
                holder.img.setImageBitmap(bt);
            }
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the entry at the index captured at bind time, and the refresh then
                    // rebinds every row with its new index.
                    scoresData.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
            holder.img.setImageResource(R.drawable.kpl_add_icon);
        }
        return convertView;
    }

    public void setData(List<String> list) {
        // Clears the list before copying, so the argument must not be the adapter's own list, or
        // the result would be empty.
        this.scoresData.clear();
        this.scoresData.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return this.scoresData;
    }
}
