/*
 * Shows strings as tappable options of which at most one is selected, keeping a Boolean flag per
 * option in a list parallel to the data. A tap rebuilds the flags with only that index true and
 * redraws; getView colours each option from its flag, and getSelect reports the chosen index.
 */
package com.lanvavel.subscribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvavel.student.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCommitAdapter extends BaseAdapter {
    
    
    private LayoutInflater inflater;

    private List<String> subscribeData;

    /**
     * Starts with one false flag per data item; getView indexes it by position, so the data must
     * not grow before a tap rebuilds the flags.
     */
    private List<Boolean> subscribeSelect = new ArrayList<>();

    private Context mContext;

    public SubscribeCommitAdapter(Context context, List<String> data) {
        mContext = context;
        subscribeData = data;
        for(int i=0;i<subscribeData.size();i++){
            subscribeSelect.add(false);
        }
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the first selected index, or -1 before any tap; e.g. after tapping the second of
     * three options the flags are false, true, false and this returns 1.
     */
    public int getSelect() {
        for(int i=0;i<subscribeSelect.size();i++){
            if(subscribeSelect.get(i)){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return subscribeData.size();
    }

    @Override
    public Object getItem(int i) {
        return subscribeData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder{
        TextView text;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and lookup run only
        // for new rows.
        if(view==null){
            
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_subscribe_commit,viewGroup,false);
            holder.text = view.findViewById(R.id.item_subscribe_text);
            view.setTag(holder);
            
        }else {
            holder = (ViewHolder)view.getTag();
        }

        holder.text.setText(subscribeData.get(position));
        if(subscribeSelect.get(position)){
            holder.text.setBackgroundResource(R.drawable.kpl_order_data_red_white);
            holder.text.setTextColor(Color.parseColor("#F8542E"));
        }else {
            holder.text.setBackgroundResource(R.drawable.kpl_gray_btn_bg);
            holder.text.setTextColor(Color.parseColor("#9B9B9D"));
        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt to the current data size on each tap, so exactly one flag is true
                // afterwards.
                subscribeSelect.clear();
                for(int i=0;i<subscribeData.size();i++){
                    if(i==position){
                        subscribeSelect.add(true);
                    }else {
                        subscribeSelect.add(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }
}
