/*
 * Reports AppState's foreground flag each time it is invoked.
 */
package com.didi.sdk.foundation.tools

internal object HundredfiftysevenfxhtoiznClosure2 : () -> Boolean {
    override fun invoke(): Boolean = AppState.isForeground()
}
