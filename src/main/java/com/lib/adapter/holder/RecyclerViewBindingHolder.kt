package com.lib.adapter.holder

import android.databinding.ViewDataBinding

/**
 * A row inflated through data binding; binding is cast by the caller to the row's generated class.
 */
class RecyclerViewBindingHolder(val binding: ViewDataBinding, viewType: Int) : RecyclerViewHolder(binding.root, viewType)
