/*
 * Extension builders that configure an AbsRecyclerViewAdapter in a chain: each stores a layout
 * mapping, layout factory or listener on the adapter and returns that same adapter. Each
 * lambda-taking builder wraps its block in an anonymous object of the matching interface,
 * replacing whatever was set before. The concrete adapters read these fields when they create and
 * bind holders, so a listener set later reaches only holders created or bound after that.
 */
package com.lib.adapter

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import com.lib.adapter.interfaces.ClickListener
import com.lib.adapter.interfaces.LayoutFactory
import com.lib.adapter.interfaces.LongClickListener
import com.lib.adapter.interfaces.ViewHolderBindListener
import com.lib.adapter.interfaces.ViewHolderCreateListener
import kotlin.reflect.KClass

/**
 * setAdapter returns Unit, so let discards it and yields the adapter itself for chaining.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>, RV : RecyclerView> Adapter.attach(rv: RV): Adapter = rv.setAdapter(this).let { this }

/**
 * A second call with the same class overwrites the earlier layout id for it.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.match(kClass: KClass<*>, @LayoutRes itemLayoutId: Int): Adapter = this.also {
    itemTypes[kClass] = ItemType(itemLayoutId)
}

/**
 * block maps an adapter position to a layout resource id.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.layoutFactory(block: (position: Int) -> Int): Adapter {
    innerLayoutFactory = object : LayoutFactory {
        override fun getLayoutId(position: Int): Int = block(position)
    }
    return this
}

fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.clickListener(block: (holder: VH, position: Int) -> Unit): Adapter {
    innerClickListener = object : ClickListener<VH> {
        override fun onClick(holder: VH, position: Int) = block(holder, position)
    }
    return this
}

/**
 * With false returned, the view may still go on to treat the press as a normal click.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.longClickListener(block: (holder: VH, position: Int) -> Unit): Adapter {
    innerLongClickListener = object : LongClickListener<VH> {
        override fun onLongClick(holder: VH, position: Int): Boolean {
            block(holder, position)
            // the long click is never reported as consumed
            return false
        }
    }
    return this
}

/**
 * Runs only when a holder is newly created, not on rebinding, so it suits one-time setup of child
 * views.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.holderCreateListener(block: (holder: VH) -> Unit): Adapter {
    innerHolderCreateListener = object : ViewHolderCreateListener<VH> {
        override fun onCreateViewHolder(holder: VH) = block(holder)
    }
    return this
}

/**
 * The payloads the adapter delivers are dropped here, so partial updates reach block like full
 * rebinds.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.holderBindListener(block: (holder: VH, position: Int) -> Unit): Adapter {
    innerHolderBindListener = object : ViewHolderBindListener<VH> {
        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>?) = block(holder, position)
    }
    return this
}

/**
 * The adapters pass null payloads from full binds and from every ListView bind.
 */
fun <T, VH, Adapter : AbsRecyclerViewAdapter<T, VH>> Adapter.holderBindListener(block: (holder: VH, position: Int, payloads: MutableList<Any>?) -> Unit): Adapter {
    innerHolderBindListener = object : ViewHolderBindListener<VH> {
        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>?) = block(holder, position, payloads)
    }
    return this
}
