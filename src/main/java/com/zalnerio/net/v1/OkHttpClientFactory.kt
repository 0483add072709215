package com.zalnerio.net.v1

import android.content.Context
import com.zalnerio.net.v1.intercepter.HeaderFileParamsInterceptor
import com.zalnerio.net.v1.intercepter.HeaderParamsInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients behind ServiceFactory's Retrofit instances: one for API calls, which
 * adds the common headers, and one for file uploads, which gets longer timeouts.
 */
object OkHttpClientFactory {

    fun newHttp(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(HeaderParamsInterceptor(context))
                .build()
    }

    fun newFile(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(HeaderFileParamsInterceptor(context))
                .build()
    }
}
