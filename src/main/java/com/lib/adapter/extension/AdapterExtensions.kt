package com.lib.adapter.extension

import com.lib.adapter.AbsRecyclerViewAdapter

/**
 * Replaces the adapter's items with the given list and redraws the rows.
 */
fun <T> AbsRecyclerViewAdapter<T, *>.putItems(items: List<T>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
}
