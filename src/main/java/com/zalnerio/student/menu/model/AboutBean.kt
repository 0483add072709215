/*
 * Item in the about-us list, from the home data or paged lists.
 */
package com.zalnerio.student.menu.model

data class AboutBean(
    var type: Int,
    var cover: String,
    var id: String,
    var link: String,
    var publish: String,
    var scores: String,
    var sub_title: String,
    var title: String
)
