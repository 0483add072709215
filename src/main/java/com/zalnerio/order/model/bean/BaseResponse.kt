/*
 * Empty open class that Bargain and Button_Copy extend, giving them a shared supertype.
 */
package com.zalnerio.order.model.bean

open class BaseResponse {
}
