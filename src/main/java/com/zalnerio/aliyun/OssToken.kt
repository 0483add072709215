/*
 * Fetches temporary OSS upload credentials for the stored mobile number and returns them as an
 * OSSFederationToken, or null on any failure. getOSSFederationToken makes a blocking GET, reads
 * the JSON reply, and decrypts its data.signature with AES. The key comes from encryption, which
 * hashes the mobile number to lowercase MD5 hex; the decrypted text is JSON holding the four
 * credential fields. Any step that throws, including a failed decryption, ends in the outer catch
 * and yields null.
 */
package com.zalnerio.aliyun

import android.util.Base64
import android.util.Log
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.zalnerio.util.storage.Prefs
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * 阿里云oss 获取token 签名
 */
class OssToken {
    fun getOSSFederationToken(): OSSFederationToken? {
        return try {
            val mobile = Prefs.getString("USER_MOBILE", "")
            val client = OkHttpClient()
            val req = Request.Builder()
            req.get().url(url + mobile)
            // execute() blocks the calling thread, so this method must run off the Android main
            // thread.
            val response = client.newCall(req.build()).execute()
            if (!response.isSuccessful) {
                response.close()
                return null
            } else {
                val text = response.body()!!.string()
                val obj = JSONObject(text)
                // A false status means no credentials; null is returned without decrypting.
                if (obj.getBoolean("status")) {
                    val signature = obj.getJSONObject("data").getString("signature")
                    val secret = encryption(mobile!!)
                    // The MD5 hex is 32 chars, so this takes chars 16 to 31, whose 16 ASCII bytes
                    // form an AES-128 key.
                    val secretKey = secret.substring(secret.length - 16)
                    val decryptText = decryptWithAES(secretKey, signature)
                    // decryptWithAES returns null on failure; the !! then throws into the catch,
                    // so the caller gets null.
                    val decryptSignature = JSONObject(decryptText!!)
                    val accessKeyId = decryptSignature.getString("AccessKeyId")
                    val accessKeySecret = decryptSignature.getString("AccessKeySecret")
                    val expiration = decryptSignature.getString("Expiration")
                    val securityToken = decryptSignature.getString("SecurityToken")

                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z")
                    // The parsed date is only logged, and the token gets the raw Expiration
                    // string; a parse error still reaches the catch and discards the token.
                    Log.d("OssToken", "expiration=${format.parse(expiration.replace("Z", " UTC"))}")
                    OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
                } else {
                    null
                }
            }

        } catch (e: Exception) {
            null
        }
    }

    private val url = "http://oss-token.example/api/v2/get_oss?mobile="
    private fun decryptWithAES(key: String, message: String): String? {
        try {
            val encryptKey = key.toByteArray()
            // AES accepts only 16, 24 or 32 key bytes; the single caller always passes 16.
            val sk = SecretKeySpec(encryptKey, "AES")
            val iv = IvParameterSpec("IV_PLACEHOLDER16".toByteArray())
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, sk, iv)
            // The Base64 text is decoded twice, once for the bytes and once for their length;
            // doFinal strips the PKCS5 padding.
            val desBytes = cipher.doFinal(
                    Base64.decode(message, Base64.DEFAULT), 0,
                    Base64.decode(message, Base64.DEFAULT).size)
            // The bytes become text in the platform default charset, which is UTF-8 on Android.
            return String(desBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * MD5加密
     *
     * @param plainText 要加密的字符串
     * @return 加密后的字符串
     */
    private fun encryption(plainText: String): String {
        var md5 = ""
        try {
            var i: Int
            val md = MessageDigest.getInstance("MD5")
            md.update(plainText.toByteArray())
            val b = md.digest()
            val buf = StringBuffer("")
            for (offset in b.indices) {
                // Each signed byte maps to two hex digits: -1 becomes 255 and then "ff", while 10
                // stays 10 and is padded to "0a".
                i = b[offset].toInt()
                if (i < 0)
                    i += 256
                if (i < 16)
                    buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            md5 = buf.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // 32 lowercase hex chars, or the empty string if MD5 is unavailable.
        return md5
    }
}
