/*
 * Carries six mutable string payment fields, extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class WechatPayResponse(
    var partnerid: String, var prepayid: String, var timestamp: String,
    var noncestr: String, var pkg: String, var sign: String
) : BaseResponse()
