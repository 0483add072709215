/*
 * Groups result types; SubmitFeedBack carries feedback, tags, an upload flag and a mutable log
 * URL.
 */
package com.lanvavel.student.menu.bean

class JSResultBean {

    data class SubmitFeedBack(
        val feedback: String,
        var logUrl: String,
        val tags: List<String>,
        val upload: Boolean
    )

}
