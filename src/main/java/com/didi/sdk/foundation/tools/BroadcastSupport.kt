package com.didi.sdk.foundation.tools

import android.content.Context

/**
 * The context the app's local broadcasts are sent with.
 */
object BroadcastSupport {

    val contextProvider: () -> Context = HundredfiftysevenfxhtoiznClosure

    fun resolve(provider: () -> Context): Context = provider()
}
