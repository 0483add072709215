/*
 * Splash advertisement response: image, link, display flag, duration and size.
 */
package com.zalnerio.student.menu.bean

data class AdBean(
    val has_video: Boolean,
    val pic: String,
    val show: Boolean,
    val url: String,
    val sec:Long,
    val height:Int,
    val wight:Int
)
