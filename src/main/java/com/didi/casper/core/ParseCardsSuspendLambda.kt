/*
 * Wraps parsing of a fixed JSON array into card models as a suspend block that takes a coroutine
 * scope; the scope plays no part in the result.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCards
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal class ParseCardsSuspendLambda(
    private val jsonArray: JSONArray
) : suspend (CoroutineScope) -> List<CACasperCardModel> {
    override suspend fun invoke(scope: CoroutineScope): List<CACasperCardModel> {
        return parseCards(jsonArray)
    }
}
