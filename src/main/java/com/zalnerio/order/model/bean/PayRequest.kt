/*
 * Carries one integer pay_type in a data class extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class PayRequest(
    val pay_type: Int
) :
    BaseResponse()
