/*
 * Declares a Retrofit GET on orders that returns the raw JSON body.
 */
package com.zalnerio.student.menu.model

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET

interface MenuService {
    @GET("orders")
    fun remindConfigs(): Call<JsonObject>
}
