/*
 * Exposes the cancel-confirm toggle lookup as a function object; each call reads ToggleManager
 * afresh, and the result may be null.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider

// Looks up the driver cancel-confirm toggle
internal object CancelConfirmToggleClosure : () -> ToggleServiceProvider.Toggle? {
    override fun invoke(): ToggleServiceProvider.Toggle? {
        return ToggleManager.getInstance().getToggle("hh_hummer_driver_cancel_confirm_toggle")
    }
}
