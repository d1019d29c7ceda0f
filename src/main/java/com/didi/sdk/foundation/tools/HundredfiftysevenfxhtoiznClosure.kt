/*
 * Supplies AppState's application context each time it is invoked.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object HundredfiftysevenfxhtoiznClosure : () -> Context {
    override fun invoke(): Context = AppState.appContext()
}
