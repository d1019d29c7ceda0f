package com.didi.sdk.foundation.passport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * Carries the passport's login and logout news inside the app.
 */
object PassportHelper {

    const val ACTION_LOGIN_SUCCESS = "didi.intent.action.login_success"
    const val ACTION_LOGOUT_SUCCESS = "didi.intent.action.loginOut_success"

    private fun manager(context: Context = ContextProviderService.appContext) = LocalBroadcastManager.getInstance(context)

    @JvmStatic
    fun registerLoginReceiver(receiver: BroadcastReceiver) {
        manager().registerReceiver(receiver, IntentFilter(ACTION_LOGIN_SUCCESS))
    }

    @JvmStatic
    fun registerLogoutReceiver(receiver: BroadcastReceiver) {
        manager().registerReceiver(receiver, IntentFilter(ACTION_LOGOUT_SUCCESS))
    }

    /** Tells the app that a driver logged in. */
    @JvmStatic
    fun notifyLogin(context: Context) {
        manager(context).sendBroadcast(Intent(ACTION_LOGIN_SUCCESS))
    }

    /** Tells the app that the driver logged out. */
    @JvmStatic
    fun notifyLogout(context: Context) {
        manager(context).sendBroadcast(Intent(ACTION_LOGOUT_SUCCESS))
    }
}
