/*
 * Holds a single token string in a data class extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class PaySnBill(val token:String):BaseResponse()
