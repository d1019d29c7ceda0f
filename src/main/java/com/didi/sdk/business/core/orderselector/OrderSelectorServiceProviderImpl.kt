/*
 * Implements the order-selector provider by launching OrderSelectorActivity from the given
 * activity.
 */
package com.didi.sdk.business.core.orderselector

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.core.orderselector.api.OrderSelectorServiceProvider

/** Opens the order hall. */
class OrderSelectorServiceProviderImpl : OrderSelectorServiceProvider {

    override fun openOrderHall(activity: Activity) {
        // The caller is an Activity, so no new-task flag is needed.
        activity.startActivity(Intent(activity, OrderSelectorActivity::class.java))
    }
}
