/*
 * Names the environment from the application's debuggable flag: "debug" when FLAG_DEBUGGABLE is
 * set, otherwise "release". This includes the time before the application context is set, when
 * flags default to 0.
 */
package com.didi.casper.core.base.util

import android.content.pm.ApplicationInfo

object CAEnvUtil {

    private const val ENV_DEBUG = "debug"
    private const val ENV_RELEASE = "release"

    /**
     * 当前 App 环境：可调试包为 debug
     */
    fun appEnv(): String {
        val flags = CasperUtils.applicationContext?.applicationInfo?.flags ?: 0
        return if (flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) ENV_DEBUG else ENV_RELEASE
    }

    fun isDebugEnv(env: String): Boolean = env == ENV_DEBUG
}
