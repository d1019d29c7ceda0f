/*
 * Asks ConnectivityManager about the active network.
 */
package com.didi.sdk.foundation.tools

import android.net.ConnectivityManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * 网络状态
 */
object NetworkUtils {

    /** 是否有已连接的网络 */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = ContextProviderService.appContext.getSystemService(ConnectivityManager::class.java) ?: return false
        // False when the service is missing or there is no active network; true only for a
        // connected one.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
