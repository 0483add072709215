/*
 * Adds the common headers from BaseInterceptor to every request before it continues down the
 * OkHttp chain. The map is refilled and copied into a rebuilt request inside one synchronized
 * block, so one call cannot refill it while another is copying it.
 */
package com.zalnerio.net.v1.intercepter

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class HeaderParamsInterceptor(context: Context) : BaseInterceptor(context) {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response? {
        // one interceptor serves concurrent calls: each fills and reads the shared header map in turn
        val request = synchronized(publicParamList) {
            updateCommonHeads()
            wrapCommonHeaders(chain!!.request())
        }
        return chain!!.proceed(request)
    }

    protected fun wrapCommonHeaders(request: Request): Request {
        val request1 = request.newBuilder()
        publicParamList.entries.forEach {
            // header() replaces any value of the same name, so these common values win over ones
            // the caller set.
            request1.header(it.key, it.value)
        }
        return request1.build()
    }
}
