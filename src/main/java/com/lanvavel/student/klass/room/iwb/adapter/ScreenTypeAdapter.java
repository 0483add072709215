/*
 * Shows a row of image buttons whose backgrounds are drawable resource ids taken from the list.
 * Each item is one seventh of the screen width and 35 dp tall. The item at mIndex is drawn
 * disabled. Clicks are passed to an optional listener along with the bound position.
 */
package com.lanvavel.student.klass.room.iwb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalnerio.util.ScreenUtil;
import com.lanvavel.student.R;

import java.util.ArrayList;

public class ScreenTypeAdapter extends RecyclerView.Adapter<ScreenTypeAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * Starts at 0, so the first item is disabled until setmIndex is called. Changing it does not
     * rebind views that are already shown.
     */
    private int mIndex;
    private OnItemClickListener onItemClickListener;
    /**
     * Each entry is used as a drawable resource id, and the list size is the item count.
     */
    private ArrayList<Integer> weekList;

    public ScreenTypeAdapter(Context context,ArrayList<Integer> list) {
        mIndex=0;
        this.context = context;
        weekList=list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_screen_layout, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.getAdapterPosition();
        // Uses integer division, so a 1080 px screen gives 154 px per item and seven items fit
        // across.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ScreenUtil.screenWidth/7,ScreenUtil.dip2px(35));
        // the selected item is shown disabled
        if (pos==mIndex){
            // Both branches are needed because recycled holders keep their previous enabled state.
            holder.screenItem.setEnabled(false);
        }else {
            holder.screenItem.setEnabled(true);
        }
        holder.rootView.setLayoutParams(layoutParams);
        holder.screenItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after binding.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.screenItem,pos);
                }
            }
        });
        holder.screenItem.setBackground(context.getResources().getDrawable(weekList.get(pos)));
    }

    @Override
    public int getItemCount() {
        return weekList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageButton  screenItem;

        ViewHolder(View view) {
            super(view);
            rootView=view;
            screenItem=(ImageButton) view.findViewById(R.id.iv_screen_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
