package com.zalnerio.uikit.recyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * What RecyclerItemTouchHelper hands on to the adapter: the swipe itself, the drawing while a row
 * moves, and per row whether and how far it may be swiped.
 */
public interface RecyclerItemTouchHelperListener {
    void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int position);

    void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /** viewHolder is null when a swipe or drag ended. */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

    int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    boolean isItemViewSwipeEnabled(RecyclerView.ViewHolder viewHolder);

    /** The fraction of the row's width a swipe must reach to count. */
    float getSwipeThreshold(RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView);

    void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
}
