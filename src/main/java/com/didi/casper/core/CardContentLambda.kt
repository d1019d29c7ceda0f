/*
 * Wraps a caller-supplied block as a function object that maps a card, possibly null, to optional
 * content text.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal class CardContentLambda(
    private val itemContentBlock: (CACasperCardModel?) -> String?
) : (CACasperCardModel?) -> String? {
    override fun invoke(card: CACasperCardModel?): String? {
        return itemContentBlock.invoke(card)
    }
}
