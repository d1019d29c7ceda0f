/*
 * Contract a render engine implements: turn a card model into a view, destroy a view, and send a
 * named method with parameters to a rendered view globally, at its root, or at an element given by
 * ref.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig

/**
 * 版式渲染引擎
 */
interface CARenderEngineProtocol {

    /**
     * This is a suspend function, so implementations can switch dispatchers; null means no view
     * was produced. The delegate, the bridge and both timing callbacks may be null.
     */
    suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        config: CACasperManagerConfig,
        casperDelegate: CACasperManagerDelegate?,
        localBridge: CALocalBridgeProtocol?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)?,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?
    ): View?

    fun destroy(view: View?)

    fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?)

    fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?)

    fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?)
}
