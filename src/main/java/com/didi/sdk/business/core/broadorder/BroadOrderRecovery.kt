/*
 * Logs every foreground state change, and when the state value is 1 (logged as ACTIVE) it
 * schedules BroadOrderRecoveryTask to run after a delay.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 处理后台应用恢复时 抢单的一些状态
 */
class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        if (state == 1) {
            BusinessLog.getLogger().info(TAG, "onAppStatChanged to ACTIVE")
            // The task is posted rather than run inline and starts 1000 ms later; any other state
            // value is only logged.
            ThreadUtils.postDelayed(BroadOrderRecoveryTask, 1000L)
        } else {
            BusinessLog.getLogger().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
