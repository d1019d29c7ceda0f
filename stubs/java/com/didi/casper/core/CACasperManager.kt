/* Stand-in for the Casper card engine (card server + JS render engine): keeps the JS handlers registered on it;
 * no card server or render engine is reachable here, so no card is fetched or rendered. */
package com.didi.casper.core

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig

class CACasperManager(val context: Context, val config: CACasperManagerConfig) {

    val handlers = mutableMapOf<String, (Any?, Any?) -> Unit>()

    fun registerHandler(name: String, handler: (Any?, Any?) -> Unit) {
        handlers[name] = handler
    }

    suspend fun fetchCard(cardId: String): CACasperCardModel? = null

    suspend fun renderCard(card: CACasperCardModel, data: Map<String, Any?>): View? = null

    fun dismiss() {
        handlers.clear()
    }
}
