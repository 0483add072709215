/*
 * Top banner on the home page: cover image, name, link.
 */
package com.zalnerio.student.menu.model

data class BannerBean(
    var cover: String,
    var name: String,
    var url: String
)
