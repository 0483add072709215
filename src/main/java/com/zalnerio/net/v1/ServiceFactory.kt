/*
 * Builds three Retrofit instances in init and hands out service proxies from them. Two use the
 * root URL with different OkHttp clients from OkHttpClientFactory, and the third targets the test
 * root URL. init must run before any getter, or the lateinit fields throw.
 */
package com.zalnerio.net.v1

import android.content.Context
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.ref.WeakReference
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceFactory {

    private var context: WeakReference<Context>? = null
    private lateinit var BASE_URL: String

    private lateinit var retrofit: Retrofit
    private lateinit var fileRetrofit: Retrofit
    private lateinit var testRetrofit: Retrofit

    fun init(context: Context, rootUrl: String, testRootURl: String) {

        // Keeps only the application context, held weakly, so no Activity is retained.
        this.context = WeakReference(context.applicationContext)
        BASE_URL = rootUrl

        retrofit = getRetrofitBuilder().apply {
            baseUrl(BASE_URL)
            client(OkHttpClientFactory.newHttp(context))
        }.build()

        fileRetrofit = getRetrofitBuilder().apply {
            baseUrl(BASE_URL)
            client(OkHttpClientFactory.newFile(context))
        }.build()

        testRetrofit = getRetrofitBuilder().apply {
            baseUrl(testRootURl)
            client(OkHttpClientFactory.newHttp(context))
        }.build()
    }

    private fun getRetrofitBuilder(): Retrofit.Builder {

        return Retrofit.Builder().apply {
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Scalars is registered before Gson because Retrofit uses the first converter that
            // accepts a type, so String and primitive bodies skip JSON parsing.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create(Gson()))
        }
    }

    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    fun <T> getFileUploadService(service: Class<T>): T {
        return fileRetrofit.create(service)
    }

    fun <T> getTestService(service: Class<T>): T {
        return testRetrofit.create(service)
    }
}
