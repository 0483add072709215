/*
 * Copy and button text for a bargain. Every field defaults to empty, so a no-argument constructor
 * exists.
 */
package com.zalnerio.order.model.bean

data class BargainTxt(val copywriting: String = "", val button_copy: String = "", val bargain_id: String = "")
