package com.zalnerio.widget

/**
 * 信息，用于[KplToast]显示
 */
data class InfoMsg(var msg: String)
