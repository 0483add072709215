/*
 * Integer codes for an order's payment status and its payment channel. Both groups reuse the
 * values 0 to 4, so a code's meaning depends on which field it is compared against. Because they
 * are const val, they are compile-time constants that can be used in when branches and
 * annotations.
 */
package com.zalnerio.order.model.bean

object OrderConstants {
    /**
     * 默认状态，未支付
     */
    const val PAY_STATUS_AWAIT = 0
    /**
     * 已支付
     */
    const val PAY_STATUS_PAID = 1
    /**
     * 已退款
     */
    const val PAY_STATUS_REFUND = 2
    /**
     * 已撤回
     */
    const val PAY_STATUS_WITHDRAW = 3
    /**
     * 支付中
     */
    const val PAY_STATUS_DING = 4
    /**
     * 无渠道（未选支付方式）
     */
    const val PAY_TYPE_NONE = 0
    /**
     * 微信支付
     */
    const val PAY_TYPE_WECHAT = 1
    /**
     * 支付宝支付
     */
    const val PAY_TYPE_ALI = 2
    /**
     * 银联支付
     */
    const val PAY_TYPE_UNION = 3
    /**
     * POS机
     */
    const val PAY_TYPE_POS = 4
    /**
     * 分期支付
     */
    const val PAY_TYPE_STAGES = 5
}
