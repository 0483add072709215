package com.zalnerio.widget

/**
 * 错误信息，用于toast显示
 */
data class ErrorMsg(var msg: String)
