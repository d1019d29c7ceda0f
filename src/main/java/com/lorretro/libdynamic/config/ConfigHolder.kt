/*
 * Singleton holding the host's app info map, replaced whole by each setAppInfo call; null until
 * set.
 */
package com.lorretro.libdynamic.config

/** 接入方的 app 信息 */
class ConfigHolder private constructor() {

    var appInfo: Map<String, Any?>? = null
        private set

    fun setAppInfo(appInfo: Map<String, Any?>?) {
        this.appInfo = appInfo
    }

    companion object {
        val instance = ConfigHolder()
    }
}
