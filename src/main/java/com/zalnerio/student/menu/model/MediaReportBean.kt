package com.zalnerio.student.menu.model

/**
 * @description 媒体报道
 */
data class MediaReportBean(
    var type: Int,
    var cover: String,
    var id: String,
    var link: String,
    var publish: String,
    var scores: String,
    var sub_title: String,
    var title: String
)
