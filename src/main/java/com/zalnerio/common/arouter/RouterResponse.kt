/*
 * Holds a result callback, which does nothing until a caller assigns one.
 */
package com.zalnerio.common.arouter

import android.os.Bundle

class RouterResponse {
    var result:(Bundle)->Unit = {}
}
