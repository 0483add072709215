package com.lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter
import com.lib.adapter.interfaces.ClickListener
import com.lib.adapter.interfaces.LayoutFactory
import com.lib.adapter.interfaces.LongClickListener
import com.lib.adapter.interfaces.ViewHolderBindListener
import com.lib.adapter.interfaces.ViewHolderCreateListener

/**
 * Base of the ListView adapters: holds the items and the listeners. A row's layout resource id
 * comes from the layout factory. It is not the ListView view type, which must stay below
 * getViewTypeCount: all rows keep BaseAdapter's one type, and a reused row with another layout is
 * inflated anew.
 */
abstract class AbsListViewAdapter<T, VH>(context: Context, items: List<T>?) : BaseAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items: MutableList<T> = ArrayList(items ?: emptyList())

    var innerLayoutFactory: LayoutFactory? = null
    var innerClickListener: ClickListener<VH>? = null
    var innerLongClickListener: LongClickListener<VH>? = null
    var innerHolderCreateListener: ViewHolderCreateListener<VH>? = null
    var innerHolderBindListener: ViewHolderBindListener<VH>? = null

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    fun getLayoutId(position: Int): Int = innerLayoutFactory?.getLayoutId(position) ?: 0

    abstract fun onCreateViewHolder(vh: VH)

    abstract fun onBindViewHolder(position: Int, item: T, vh: VH)
}
