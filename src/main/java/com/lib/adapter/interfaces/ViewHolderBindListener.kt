package com.lib.adapter.interfaces

interface ViewHolderBindListener<VH> {
    /**
     * payloads is null or empty for a full bind.
     */
    fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>?)
}
