/*
 * Returns a non-null card's id, which may itself be null, from a single shared function object.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardIdSelectorLambda : (CACasperCardModel) -> String? {
    override fun invoke(card: CACasperCardModel): String? {
        return card.cardId
    }
}
