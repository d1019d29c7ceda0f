package com.peltelin.driver.home.refresh

import com.didi.sdk.foundation.tools.ActionCenter

/**
 * Asks the home page (HomePageFragment) to reload its data by a local broadcast; [refresh]'s argument says what asked for it.
 */
object HomeRefreshHelper {

    const val ACTION_HOME_REFRESH = "com.peltelin.driver.home.ACTION_HOME_REFRESH"
    const val EXTRA_FROM = "from"

    @JvmStatic
    fun refresh(from: Int) {
        ActionCenter.sendAction(ACTION_HOME_REFRESH) { it.putExtra(EXTRA_FROM, from) }
    }
}
