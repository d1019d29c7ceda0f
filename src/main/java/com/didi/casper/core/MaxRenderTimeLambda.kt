/*
 * Keeps a running maximum render duration in a shared reference and stores that maximum against
 * each reported card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference

internal class MaxRenderTimeLambda(
    private val maxRenderTime: AtomicReference<Long?>,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>
) : (CACasperCardModel, Long) -> Unit {
    override fun invoke(cardModel: CACasperCardModel, renderDuration: Long) {
        // The reference must already hold a value; with 120 stored and a duration of 80, it keeps
        // 120, and the card also receives 120.
        maxRenderTime.set(maxOf(maxRenderTime.get()!!, renderDuration))
        sdkRenderDurationParams[cardModel] = maxRenderTime.get()!!
    }
}
