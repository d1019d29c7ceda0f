package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * What the foundation tools take from the host app.
 */
object SpiDepsApi {

    @JvmStatic
    fun getAppContext(): Context = ContextProviderService.getInstance().appContext
}
