/*
 * Wraps a typed data payload with ret, ts and version, and does not extend BaseResponse.
 */
package com.zalnerio.order.model.bean

data class SucceedResponse<T>(val  ret:Boolean,val ts:String,val version:String,val data:T)
