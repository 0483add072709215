/*
 * Event payload carrying a single integer code; it is marked deprecated.
 */
package com.zalnerio.common.event

@Deprecated("")
data class LogoutMsg(var code: Int)
