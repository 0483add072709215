/*
 * Retrofit interface for order endpoints: marking a payment as in process, requesting WeChat or
 * Alipay payment data, a paged order list, order detail, bargain copy and remind configs. Each
 * method returns an unexecuted Call with a raw Gson JsonObject body, so callers run it and read
 * the fields themselves.
 */
package com.zalnerio.order.model.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {
    @PUT("api/orders/{order_id}/pay_in_process")
    fun payInProcess(@Path("order_id") id: String): Call<JsonObject>

    @POST("api/orders/{order_id}/wechat_pay")
    fun getWeChatSn(@Path("order_id") id: String): Call<JsonObject>

    @POST("api/orders/{order_id}/ali_pay")
    fun getAliSn(@Path("order_id") id: String): Call<JsonObject>

    @GET("api/orders")
    fun getOrderList(@Query("page") page: Int): Call<JsonObject>

    @GET("api/orders/{order_id}")
    fun getOrderDetail(@Path("order_id") id: String): Call<JsonObject>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, while the other endpoints are appended to the base URL.
     */
    @GET("/api/orders/{order_id}/get_bargain_copywriting")
    fun getBargainCopywriting(@Path("order_id") id: String): Call<JsonObject>

    @GET("api/remind_configs")
    fun remindConfigs(): Call<JsonObject>
}
