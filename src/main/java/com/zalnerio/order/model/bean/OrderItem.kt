/*
 * Carries the fields of one order entry as a data class extending BaseResponse.
 */
package com.zalnerio.order.model.bean

/**
 * bargain, text_and_button and button_copy are var, so they can change after construction;
 * text_and_button defaults to 0.
 */
data class OrderItem(
    val id: String,
    val status: Int,
    val product_name: String,
    val klass_unit: Int,
    val klass_amount: Int,
    val product_image: String,
    val gift_klass_amount: Int,
    val total_amount: String,
    val pay_amount: String,
    val creation_time: String,
    val checkout_counter_url: String,
    val is_bargain: Int,
    var bargain: Bargain?,
    var text_and_button: Int = 0,
    var button_copy: Button_Copy?
) :
    BaseResponse()
