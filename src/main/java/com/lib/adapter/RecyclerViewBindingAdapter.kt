package com.lib.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.lib.adapter.holder.RecyclerViewBindingHolder

/**
 * Like RecyclerViewAdapter, but each row is inflated through data binding, and the holder carries
 * the row's binding.
 */
open class RecyclerViewBindingAdapter<T> @JvmOverloads constructor(context: Context, items: List<T>? = null) : AbsRecyclerViewAdapter<T, RecyclerViewBindingHolder>(context, items) {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewBindingHolder {
        // The view type is the layout resource to inflate.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return RecyclerViewBindingHolder(binding, viewType).also { holder ->
            innerHolderCreateListener?.onCreateViewHolder(holder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewBindingHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerViewBindingHolder, position: Int, payloads: MutableList<Any>) {
        innerClickListener?.let {
            holder.itemView.setOnClickListener { _ -> it.onClick(holder, position) }
        }
        innerLongClickListener?.apply {
            holder.itemView.setOnLongClickListener { _ -> onLongClick(holder, position) }
        }
        innerHolderBindListener?.onBindViewHolder(holder, position, payloads)
        holder.binding.executePendingBindings()
    }
}
