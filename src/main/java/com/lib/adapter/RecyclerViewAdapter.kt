/*
 * Adapts a list to a RecyclerView, treating each view type as the layout resource id to inflate.
 * onCreateViewHolder wraps the inflated view in a RecyclerViewHolder and runs the create hook once
 * per holder. Both bind overloads set click and long-click handlers before calling the bind
 * listener. The two-argument overload passes null payloads, and the three-argument one passes
 * RecyclerView's list.
 */
package com.lib.adapter

import android.content.Context
import android.view.ViewGroup
import com.lib.adapter.holder.RecyclerViewHolder

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
open class RecyclerViewAdapter<T> @JvmOverloads constructor(context: Context, items: List<T>? = null) : AbsRecyclerViewAdapter<T, RecyclerViewHolder>(context, items) {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {

        return inflater.inflate(viewType, parent, false).let {
            RecyclerViewHolder(it, viewType).also { holder ->
                innerHolderCreateListener?.onCreateViewHolder(holder)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        innerClickListener?.let {
            // The captured position stays fixed until this holder is bound again.
            holder.itemView.setOnClickListener { _ -> it.onClick(holder, position) }
        }
        innerLongClickListener?.apply {
            holder.itemView.setOnLongClickListener { _ -> onLongClick(holder, position) }
        }
        innerHolderBindListener?.onBindViewHolder(holder, position, null)
    }

    /**
     * RecyclerView itself calls this overload, with an empty payloads list for a full rebind, so
     * the two-argument version runs only when called directly.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        innerClickListener?.let {
            holder.itemView.setOnClickListener { _ -> it.onClick(holder, position) }
        }
        innerLongClickListener?.apply {
            holder.itemView.setOnLongClickListener { _ -> onLongClick(holder, position) }
        }
        innerHolderBindListener?.onBindViewHolder(holder, position, payloads)
    }
}
