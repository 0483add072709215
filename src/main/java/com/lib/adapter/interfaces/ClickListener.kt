package com.lib.adapter.interfaces

interface ClickListener<VH> {
    fun onClick(holder: VH, position: Int)
}
