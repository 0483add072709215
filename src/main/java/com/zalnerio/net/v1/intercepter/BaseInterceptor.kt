/*
 * Builds the set of common headers that the interceptor subclasses attach to outgoing OkHttp
 * requests. updateCommonHeads clears and refills the one per-instance publicParamList map from
 * stored preferences, device details and the install channel, so it must run before the map is
 * read, and concurrent callers must guard the map.
 */
package com.zalnerio.net.v1.intercepter

import android.content.Context
import com.zalnerio.common.UserCache
import com.zalnerio.util.MultiChannelUtil
import com.zalnerio.util.ScreenUtil
import com.zalnerio.util.storage.Prefs
import com.zalnerio.util.system.InstallUtil
import com.zalnerio.util.system.SysInfoUtil
import okhttp3.Interceptor
import java.util.HashMap
import java.util.TimeZone

abstract class BaseInterceptor(context: Context) : Interceptor {
    protected val publicParamList: HashMap<String, String> = HashMap()
    private val context: Context? = context.applicationContext

    protected fun updateCommonHeads() {
        publicParamList.clear()
        // The bearer header is added only when the stored token is longer than ten characters; an
        // empty or short token leaves Authorization out.
        if (Prefs.getString("TOKEN", "").length > 10) {
            publicParamList["Authorization"] = "Bearer " + Prefs.getString("TOKEN", "")
        }
        publicParamList["Connection"] = "Keep-Alive"
        publicParamList["app_version"] = InstallUtil.getVersionName(UserCache.getContext())
        publicParamList["device_name"] = SysInfoUtil.getPhoneName()
        publicParamList["device_id"] = SysInfoUtil.getIMEI(context)
        publicParamList["device_system"] = SysInfoUtil.getBuildVersion()
        publicParamList["device_type"] = getTablet()
        publicParamList["time_zone"] = getTimeZoneLag()
        publicParamList["market"] = getChannel()
        publicParamList["android_token"] = Prefs.getString("PUSH_DEVICE_ID", "")
    }

    private fun getTimeZoneLag(): String {
        val zone = TimeZone.getDefault()
        // Whole hours only, truncated toward zero and ignoring daylight saving: a raw offset of
        // 19800000 ms gives 19800 s, 5.5 h, so "5".
        return (zone.rawOffset / 1000 / 3600).toString()
    }

    private fun getChannel(): String {
        var channel = "official"
        try {
            channel = MultiChannelUtil.getChannel(context, "official")
        } catch (e: Exception) {
            // fall back to the default channel
        }
        return channel
    }

    private fun getTablet(): String {
        val isTablet = if (ScreenUtil.isTablet) "4" else "3"
        return isTablet
    }


}
