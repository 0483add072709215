package com.lib.adapter.interfaces

interface LongClickListener<VH> {
    /**
     * Returns whether the long click was consumed.
     */
    fun onLongClick(holder: VH, position: Int): Boolean
}
