package com.lib.adapter.holder

import android.view.View

/**
 * Holder of one ListView row. It stores itself as the row view's tag, where ListViewAdapter finds
 * it again when the row is reused. viewType is the layout resource id the row was inflated from.
 */
class ListViewHolder(val convertView: View, val viewType: Int) {
    var position: Int = 0

    init {
        convertView.tag = this
    }
}
