package com.didi.sdk.business.core.home

import com.didi.sdk.foundation.tools.ActionCenter

/**
 * Tells the home page about an event (an int code the home page acts on) by a local broadcast.
 */
object HomeBusiness {

    const val ACTION_HOME_EVENT = "com.didi.sdk.business.core.home.ACTION_HOME_EVENT"
    const val EXTRA_EVENT = "event"

    @JvmStatic
    fun notifyEvent(event: Int) {
        ActionCenter.sendAction(ACTION_HOME_EVENT) { it.putExtra(EXTRA_EVENT, event) }
    }
}
