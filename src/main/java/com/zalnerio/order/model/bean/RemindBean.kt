/*
 * Pairs a type string with a remind_id string, extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class RemindBean(
    val type: String,
    val remind_id: String
) :
    BaseResponse()
