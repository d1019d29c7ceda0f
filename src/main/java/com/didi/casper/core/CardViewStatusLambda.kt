/*
 * Formats a card's id and whether its view is set; a null card yields "null view is not null:
 * false".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardViewStatusLambda : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String {
        return "${card?.cardId} view is not null: ${card?.view != null}"
    }
}
