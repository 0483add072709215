package com.zalnerio.uikit.recyclerview.helper;

/**
 * Swipe and drag handling for RecyclerView rows, driven by a Callback (for example
 * RecyclerItemTouchHelper): the support library's helper, under the name the app uses.
 */
public class ItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper {

    public ItemTouchHelper(Callback callback) {
        super(callback);
    }
}
