/*
 * Suspend block that creates missing card views using the manager's context.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardViewFactory
import kotlinx.coroutines.CoroutineScope

internal class RenderCardsSuspendLambda(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Creates views only for cards that don't have one yet
        return cards?.forEach {
            if (it != null && it.view == null) {
                it.view = CardViewFactory.createView(manager.context, it)
            }
        }
    }
}
