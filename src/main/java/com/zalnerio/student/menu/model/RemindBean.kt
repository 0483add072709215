/*
 * Holds a remind entry's type and remind_id as two strings.
 */
package com.zalnerio.student.menu.model

data class RemindBean(
    val type: String,
    val remind_id: String
)
