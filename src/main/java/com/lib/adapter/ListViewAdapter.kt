/*
 * Adapts a list to a ListView by reusing rows through ListViewHolder objects kept in each row's
 * tag. getView gets the row's layout id from getLayoutId and reuses convertView only when its
 * holder was made for that same layout. Otherwise it inflates a new row and runs the create hook
 * before binding. Binding forwards to the bind listener with null payloads, then installs click
 * and long-click handlers that report the holder and position.
 */
package com.lib.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lib.adapter.holder.ListViewHolder

open class ListViewAdapter<T> @JvmOverloads constructor(context: Context, items: List<T>? = null) : AbsListViewAdapter<T, ListViewHolder>(context, items) {

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewType = getLayoutId(position)
        // The cast throws if convertView's tag is not a ListViewHolder. A recycled holder still
        // carries its previous row's position, so position is reassigned before binding.
        val holder: ListViewHolder = if (convertView != null && (convertView.tag as ListViewHolder).viewType == viewType) {
            (convertView.tag as ListViewHolder).apply {
                this.position = position
                onBindViewHolder(position, getItem(position), this)
            }
        } else {
            inflater.inflate(viewType, parent, false).let {
                ListViewHolder(it, viewType).apply {
                    onCreateViewHolder(this)
                    this.position = position
                    onBindViewHolder(position, getItem(position), this)
                }
            }
        }
        return holder.convertView
    }

    override fun onCreateViewHolder(vh: ListViewHolder) {
        innerHolderCreateListener?.onCreateViewHolder(vh)
    }

    /**
     * Handlers are set again on every bind so their closures capture the current position; the
     * item argument is not passed on.
     */
    override fun onBindViewHolder(position: Int, item: T, vh: ListViewHolder) {
        innerHolderBindListener?.onBindViewHolder(vh, position, null)
        innerClickListener?.let {
            vh.convertView.setOnClickListener { _ ->
                it.onClick(vh, position)
            }
        }
        innerLongClickListener?.apply {
            vh.convertView.setOnLongClickListener { _ ->
                onLongClick(vh, position)
            }
        }
    }
}
