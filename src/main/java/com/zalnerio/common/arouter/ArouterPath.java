/*
 * Route path constants for ARouter, which treats the first path segment as the group, so /app,
 * /score, /schedule, /reportnew, /growing and /event become groups. Each path needs a leading
 * slash and at least two segments. Each value should be unique, because one path maps to one
 * target.
 */
package com.zalnerio.common.arouter;

public interface ArouterPath {

    String WEBVIEW = "/app/webview";

    String EVENT_SUBSCRIBE_SUCCESS = "/event/app/subscribe_success";

    String KLASS_ROUTER_VIEW = "/app/klass_router_view";

    // 预习页面
    String PREPARE_ACTIVITY = "/app/prepare_activity";

    // 曲谱详情
    String SCORE_DETAIL = "/score/score_detail";

    // 关注页面
    String SUBSCRIBE = "/app/subscribe";

    // 关注成功
    String SUBSCRIBE_SUCCESS = "/app/subscribe_success";

    // 排课
    String SCHEDULE_FRAGMENT = "/schedule/schedule_fragment";

    // 曲谱大图展示
    String STAVE_SHOW = "/score/stave_show";

    // 查看大图
    String STAVE_DETAIL = "/score/stave_detail";

    // 学生学报
    String REPORT_COMMIT = "/reportnew/commit";

    // 学生学报
    String REPORT_DETAIL = "/reportnew/detail";

    // 学生学报
    String REPORT_LIST = "/reportnew/list";
    // 书库
    String BOOKS_LIBRARY = "/score/books_library";
    // 乐器成长记
    String GROWING = "/growing/activity";

}
