package com.lib.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * viewType is the layout resource id the row was inflated from.
 */
open class RecyclerViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView)
