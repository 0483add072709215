/*
 * Pairs a name string with a url string, extending BaseResponse.
 */
package com.zalnerio.order.model.bean

data class Protocol(val name: String, val url: String) : BaseResponse()
