/*
 * Holds the build mode flag and derives every server address from it, so setBuildMode should run
 * before any getter is read.
 */
package com.zalnerio.config

object Configs {

    /**
     * Starts false, so the getters return the non-release values until setBuildMode(true) is
     * called.
     */
    private var isRelease = false

    /**
     * 根据Build模式动态调整
     */
    fun setBuildMode(isRelease: Boolean) {
        this.isRelease = isRelease
    }

    //获取oss的token url
    fun getOssToken() = getBaseURl() + "get_upload_assume_role"

    //获取埋点数据上传url
    fun getTrackUrl() = getBaseURl() + "v2/sensor"

    fun getBaseURl() = when(isRelease){
        true -> "https://p.user.prod.example/api/"
        else -> "http://user.dev.example/api/"
    }
    fun endPoint() = when(isRelease){
        true -> "https://p.oss.prod.example"
        else -> "http://oss.dev.example"
    }
    fun bucket() = when(isRelease){
        true -> "dev-kpl"
        else -> "prd-kpl"
    }
}
