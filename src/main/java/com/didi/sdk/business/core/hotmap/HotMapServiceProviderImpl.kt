/*
 * Starts HotMapActivity from the given activity with an explicit intent and no extras, so the page
 * always loads its own data.
 */
package com.didi.sdk.business.core.hotmap

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.core.hotmap.api.HotMapServiceProvider

/** Opens the hot-map page. */
class HotMapServiceProviderImpl : HotMapServiceProvider {

    override fun openHotMap(activity: Activity) {
        activity.startActivity(Intent(activity, HotMapActivity::class.java))
    }
}
