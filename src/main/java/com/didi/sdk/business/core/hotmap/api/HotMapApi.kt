package com.didi.sdk.business.core.hotmap.api

import android.app.Activity
import android.content.Context

/** Opens the hot map through its registered provider (none when the map module is absent). */
object HotMapApi {

    @JvmStatic
    fun getInstance(): HotMapApi = this

    fun openHotMap(context: Context) {
        val activity = context as? Activity ?: return
        HotMapServiceProvider.getInstance()?.openHotMap(activity)
    }
}
