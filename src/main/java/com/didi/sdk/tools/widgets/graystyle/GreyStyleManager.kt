/*
 * Applies a grey style to the app based on a flag kept in the given storage. init applies the
 * strategy at once if the stored flag is already on, then asks the request for a fresh answer and
 * only stores it. hookActivity reads that same stored flag on each call, so init must run first.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy
import kotlin.jvm.JvmStatic

object GreyStyleManager {

    /**
     * Built lazily on first use, which is normally in init.
     */
    private val mStyleStrategy: GreyStyleStrategy by lazy {
        getGreyStyleStrategy()
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy = NormalGreyStyleStrategy()

    private var mBizStorage: GreyStyleFlagStorage? = null

    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty list returns before mBizStorage is set, so hookActivity never hooks afterwards.
        if (whitePage.isEmpty()){
            return
        }
        mStyleStrategy.setWhitePage(whitePage)

        mBizStorage = bizStorage

        if (bizStorage.isNorthMode()) {
            mStyleStrategy.apply(app)
        }

        // The answer only updates storage and does not call apply again; hookActivity picks up the
        // new flag for activities handled after it.
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.setNorthMode(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.setNorthMode(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        // A null storage, from init not having run, counts as off.
        if (mBizStorage?.isNorthMode() == true)
            mStyleStrategy.hookActivity(activity)
    }
}
