/*
 * Wraps the system clipboard to copy plain text and read it back as text, and reports whether
 * external storage write permission is held. Both clipboard methods need API 23 for the
 * class-based service lookup.
 */
package com.zalnerio.util

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import com.zalnerio.util.log.LogUtil

object ClipboardUtils {
    private val TAG = "ClipboardUtils"

    /**
     * 复制文本到剪切板
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun copyText(context: Context, text: String): Boolean {
        // Any exception, including a missing service, is logged and returned as false rather than
        // thrown.
        try {
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            LogUtil.d(TAG, "复制文本到剪贴板成功：$text")
            return true
        } catch (e: Exception) {
            LogUtil.d(TAG, "复制文本到剪贴板失败：$text   $e")
            e.printStackTrace()
            return false
        }

    }

    /**
     * 获取系统剪贴板内容
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getTextFromClipboard(context: Context): String {
        // 获取系统剪贴板
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // 返回数据
        val clipData = clipboard.primaryClip ?: return ""
        // Only the first item is read; a missing clip or a null text conversion yields an empty
        // string.
        val item = clipData.getItemAt(0) ?: return ""
        return item.coerceToText(context)?.toString() ?: ""
    }

    /**
     * 判断是否拥有写外存权限
     */
    fun hasWriteExternalStoragePermission(context: Context): Boolean {
        // 如果运行于6.0以下，不需要动态请求权限，默认有权限
        return if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 permissions are granted at install time, so no runtime check is made.
            true
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

}
