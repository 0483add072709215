/*
 * Sends each request down the chain unchanged, overriding the inherited intercept so none of the
 * common headers are added.
 */
package com.zalnerio.net.v1.intercepter

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderFileParamsInterceptor(context: Context) : HeaderParamsInterceptor(context) {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        val response = chain!!.proceed(chain.request())
        return response
    }
}
