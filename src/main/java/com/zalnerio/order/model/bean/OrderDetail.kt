/*
 * Holds one order's details as a data class extending BaseResponse, with money amounts as strings,
 * counts as integers, mutable payment display fields, a protocol list and an optional bargain.
 */
package com.zalnerio.order.model.bean

import java.util.ArrayList

/**
 * Generated equals, hashCode and copy cover only these constructor properties, not state inherited
 * from BaseResponse; bargain can be null.
 */
data class OrderDetail(val id: String,
                       val product_image: String,
                       val product_name: String,
                       val klass_unit: Int,
                       val klass_amount: Int,
                       val gift_klass_amount: Int,
                       val status: Int,
                       val ordersn: String,
                       val total_amount: String,
                       val discount_amount: String,
                       val pay_amount: String,
                       val creation_time: String,
                       var pay_name: String,
                       var pay_icon: String,
                       var pay_extra: String,
                       val protocol: ArrayList<Protocol>,
                       val checkout_counter_url: String,
                       val pay_success_url: String,
                       val is_bargain: Int,
                       var bargain: Bargain?) : BaseResponse()
