/*
 * A function object that copies a saved Bundle's extras into an outgoing Intent when the action
 * runs.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle

/**
 * 过桥单视图展示动作：把播单参数放进广播
 */
class SerialViewShowAction(private val bundle: Bundle) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(bundle)
    }
}
