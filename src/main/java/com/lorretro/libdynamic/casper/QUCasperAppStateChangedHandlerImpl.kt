/*
 * Bridges the Casper app-state protocol to AppState, handing each listener and the configured
 * application to AppState.init or AppState.destroy.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.lifecycle.AppState

class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig) :
    CACasperAppStateChangedHandlerProtocol {

    override fun registerAppStateChangedListener(changed: ((foreground: Boolean) -> Unit)) {
        // If config.application is null, nothing is registered and the listener gets no calls.
        config.application?.let {
            AppState.init(it, changed)
        }
    }

    override fun unRegisterAppStateChangedListener(changed: ((foreground: Boolean) -> Unit)) {
        // Likewise skipped when no application is configured.
        config.application?.let {
            AppState.destroy(it, changed)
        }
    }
}
