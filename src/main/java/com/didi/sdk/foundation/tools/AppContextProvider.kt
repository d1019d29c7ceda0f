/*
 * Exposes the Context held by AppContext.instance as a no-argument function, fetched anew on each
 * call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object AppContextProvider:Function0<Context> {

    override operator fun invoke(): Context {
        return getContext()
    }

    fun getContext(): Context {
        return AppContext.instance.getContext()
    }
}
