/*
 * Adds the stored behavior value to an intent under the "behavior" extra and returns that intent.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Intent

internal class EndChargeDelayBehaviorMonitorNotifyBehaviorDetectedClosure(private val behaviorEnum: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("behavior", behaviorEnum)
    }
}
