package com.lib.adapter.interfaces

/**
 * Gives the layout resource id of the row at a position; the RecyclerView adapters use it as the
 * view type.
 */
interface LayoutFactory {
    fun getLayoutId(position: Int): Int
}
