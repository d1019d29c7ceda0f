/*
 * Host-implemented registration, with a matching removal, of callbacks told about app foreground
 * and background changes.
 */
package com.didi.casper.core.base.protocol

/** 宿主前后台切换的监听登记 */
interface CACasperAppStateChangedHandlerProtocol {
    fun registerAppStateChangedListener(changed: ((foreground: Boolean) -> Unit))
    fun unRegisterAppStateChangedListener(changed: ((foreground: Boolean) -> Unit))
}
