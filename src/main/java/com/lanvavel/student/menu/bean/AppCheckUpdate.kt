/*
 * Pairs an AppVersion with an integer status for an app update check.
 */
package com.lanvavel.student.menu.bean

data class AppCheckUpdate(
    val appVersion: AppVersion,
    val status: Int
)
