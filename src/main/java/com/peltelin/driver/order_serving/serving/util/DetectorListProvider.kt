/*
 * Supplies a new, empty mutable detector list on each call, so callers never share one list.
 */
package com.peltelin.driver.order_serving.serving.util

import java.util.ArrayList

internal object DetectorListProvider : () -> MutableList<EndChargeDelayBehaviorMonitor.Detector> {
    override fun invoke(): MutableList<EndChargeDelayBehaviorMonitor.Detector> {
        return ArrayList()
    }
}
