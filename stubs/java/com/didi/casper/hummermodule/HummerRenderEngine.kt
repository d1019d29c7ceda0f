/* Stand-in for the Casper Hummer render engine (Hummer JS engine): no JS runs here, so a card renders as the blank view that holds it. */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.util.CardViewFactory

class HummerRenderEngine : CARenderEngineProtocol {

    override suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        config: CACasperManagerConfig,
        casperDelegate: CACasperManagerDelegate?,
        localBridge: CALocalBridgeProtocol?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)?,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?
    ): View? = CardViewFactory.createView(context, cardModel)

    override fun destroy(view: View?) {
    }

    override fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
    }

    override fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
    }

    override fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?) {
    }
}
