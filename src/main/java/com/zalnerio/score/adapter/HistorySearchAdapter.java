/*
 * Lists saved search keywords, each with a delete button. Tapping a row posts a SearchTextMessage
 * with the keyword on the default EventBus and then calls the optional listener. Tapping delete
 * removes the keyword, refreshes the list and writes the remaining keywords to preferences as one
 * comma-joined string. The adapter edits the list it was given in place, so its changes reach
 * anyone holding that list, including callers of getHistoryList.
 */
package com.zalnerio.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.score.R;
import com.zalnerio.score.event.SearchTextMessage;
import com.zalnerio.util.storage.Prefs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private List<String> historyList;

    public HistorySearchAdapter(Context context, List<String> historyList) {
        this.historyList = historyList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the current list in place, and duplicates are kept.
     */
    public void addHistory(List<String> historyList) {
        this.historyList.addAll(historyList);
        notifyDataSetChanged();
    }

    /**
     * The old list is emptied before it is replaced, so anyone else still holding it sees it
     * empty.
     */
    public void resetHistory(List<String> historyList) {
        this.historyList.clear();
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    public List<String> getHistoryList() {
        return historyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.score_item_search_history, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Both click handlers below capture this position at bind time. The full refresh after a
        // delete rebinds every row, so the captured positions line up with the list again.
        final int position = holder.getAdapterPosition();
        holder.historyTitle.setText(historyList.get(position));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SearchTextMessage(historyList.get(position)));
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(historyList.get(position));
                }
            }
        });
        holder.historyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, deleting row 1 of ["a","b","c"] leaves ["a","c"], which is stored
                // as "a,c".
                historyList.remove(position);
                notifyDataSetChanged();
                //更新本地SP中存的数据
                Prefs.putString("HISTORY_DATA", TextUtils.join(",", historyList));
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView historyTitle;
        ImageView historyDelete;
        View searchLine;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            historyTitle = itemView.findViewById(R.id.item_history_title);
            historyDelete = itemView.findViewById(R.id.item_history_delete);
            searchLine = itemView.findViewById(R.id.search_line);
        }
    }

    /**
     * While unset, a row tap still posts the search event on the bus.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }
}
