/*
 * Adapts ItemTouchHelper's callback to the listener: each hook is forwarded one to one, and the
 * helper's questions are answered by the listener. The drag and swipe directions given to the
 * constructor go to SimpleCallback, but getSwipeDirs is overridden, so the listener decides each
 * row's swipe directions.
 */
package com.zalnerio.uikit.recyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.zalnerio.uikit.recyclerview.helper.ItemTouchHelper;

/**
 * The ItemTouchHelper callback that hands every decision and event on to a
 * RecyclerItemTouchHelperListener (the adapter). A row the listener does not enable for swiping
 * gets no swipe directions.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 tells the helper the row cannot be swiped at all; otherwise the listener
        // picks the directions.
        return listener.isItemViewSwipeEnabled(viewHolder) ? listener.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onMove(recyclerView, viewHolder, target);
        // The move is always reported as accepted, whatever the listener does with it.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position can be RecyclerView.NO_POSITION when the row is no longer bound to
        // an adapter item.
        listener.onSwipe(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        listener.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        listener.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        listener.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Assumes the row is still attached, since its parent is cast to RecyclerView to hand the
        // list to the listener.
        return listener.getSwipeThreshold(viewHolder, (RecyclerView) viewHolder.itemView.getParent());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        listener.onClearView(recyclerView, viewHolder);
    }
}
