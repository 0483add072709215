package com.lib.adapter.interfaces

interface ViewHolderCreateListener<VH> {
    fun onCreateViewHolder(holder: VH)
}
