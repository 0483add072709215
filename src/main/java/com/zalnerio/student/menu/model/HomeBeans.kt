package com.zalnerio.student.menu.model

/**
 * 主页数据
 */
data class HomeBeans(
    var top_banners: List<BannerBean>,
    var media_report: List<MediaReportBean>,
    var about_us: List<AboutBean>
)
