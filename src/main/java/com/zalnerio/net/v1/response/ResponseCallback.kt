/*
 * Passes a Retrofit JSON response on to the adapter held in result, which must be set before the
 * call completes. On a successful HTTP response it copies the body's ret, ts and version fields
 * onto the adapter. It then hands the data element, as a JSON string, to the success or error
 * setter that ret selects. A transport failure reports code 0, and any other HTTP error reports
 * its status code.
 */
package com.zalnerio.net.v1.response

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ResponseCallback : Callback<JsonObject> {
    var result: ResponseAdapter<*, *>? = null

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        result!!.onFailure(0)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val body = response.body()
            body!!
            result!!.javaClass.methods
            if (result != null) {
                result!!.isRet = body["ret"].asBoolean
            }
            if (result != null) {
                result!!.ts = body["ts"].asString
            }
            if (result != null) {
                result!!.version = body["version"].asString
            }

            if (result != null) {
                if (result!!.isRet) result!!.setSuccessData(body["data"].toString())
                else result!!.setErrorData(body["data"].toString())

            }

        } else result!!.onFailure(response.code())
    }
}
