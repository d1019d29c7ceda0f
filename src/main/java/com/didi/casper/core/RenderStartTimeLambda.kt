/*
 * Keeps the first render start time in a shared reference and returns it on each call.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference

internal class RenderStartTimeLambda(
    private val renderStartTime: AtomicReference<Long?>
) : (CACasperCardModel, Long) -> Long {
    override fun invoke(card: CACasperCardModel, timestamp: Long): Long {
        // Only the first reported start time is kept
        if (renderStartTime.get() == 0L) {
            renderStartTime.set(timestamp)
        }
        return renderStartTime.get()!!
    }
}
