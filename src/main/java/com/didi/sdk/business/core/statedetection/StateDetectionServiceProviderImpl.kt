/*
 * Implements the state detection provider by starting StateDetectionActivity from any context.
 */
package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.core.statedetection.api.StateDetectionServiceProvider

/** Opens the state detection page. */
class StateDetectionServiceProviderImpl : StateDetectionServiceProvider {

    override fun openStateDetection(context: Context, carType: Int) {
        val intent = Intent(context, StateDetectionActivity::class.java)
        // A non-Activity context has no task, so the activity is started in a new one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
