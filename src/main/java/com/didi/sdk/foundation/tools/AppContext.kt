/*
 * A singleton whose getContext looks up the application context from ContextProviderService on
 * each call rather than keeping it.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * The application context.
 */
class AppContext private constructor() {

    fun getContext(): Context = ContextProviderService.getInstance().appContext

    companion object {
        @JvmStatic
        val instance = AppContext()
    }
}
