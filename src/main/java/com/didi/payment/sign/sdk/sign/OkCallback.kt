/*
 * Dialog OK listener that passes its stored activity to PayUtils.handleConfirm when OK is pressed.
 */
package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity
import com.didi.payment.base.utils.PayUtils
import com.didi.payment.base.view.CommonDialog

internal class OkCallback(private val activity: FragmentActivity) : CommonDialog.OnOkListener {

    override fun onOk() {
        PayUtils.handleConfirm(activity)

    }
}
