/*
 * Inflates its layout into itself. When built with an Activity context, it adds itself to that
 * activity's content at full width and wrapped height. With any other context, it is inflated but
 * never attached.
 */
package com.peltelin.driver.smartcall

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.peltelin.driver.R

/**
 * 来电提醒：平台安全呼叫时加在当前页面上，关闭后可接下一次呼叫
 */
class SmartCallView(context: Context) : FrameLayout(context), ICallIngInterface {

    init {
        inflate(context, R.layout.hh_main_layout_smart_call, this)
        // Closing detaches the view before telling SmartCallBusinessService that the call is
        // finished. A view with no parent skips the removal but still finishes the call.
        findViewById<View>(R.id.smart_call_close).setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
            SmartCallBusinessService.getInstance().finishCall()
        }
        (context as? Activity)?.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
