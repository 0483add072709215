/*
 * Holds a version's description, download address and version code, all kept as strings.
 */
package com.lanvavel.student.menu.bean

data class AppVersion(
    val description: String,
    val downloadAddress: String,
    val versionCode: String
)
