/*
 * Copy text, button label and an integer button style. Every field has a default value.
 */
package com.zalnerio.order.model.bean

data class Button_Copy(val copywriting: String = "",
                       val button_copy: String = "",
                       val button_style: Int = 0): BaseResponse()
