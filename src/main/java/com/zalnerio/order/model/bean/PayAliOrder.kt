/*
 * Wraps a single orderInfo string in a data class extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class PayAliOrder(
    val orderInfo: String
) :
    BaseResponse()
