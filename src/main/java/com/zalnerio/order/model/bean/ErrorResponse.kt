/*
 * Generic error envelope holding a result flag, timestamp, version, error message and a payload of
 * caller-chosen type T.
 */
package com.zalnerio.order.model.bean

data class ErrorResponse<T>(val ret: Boolean, val ts: String, val version: String,
                            val error: String,
                            val data: T)
