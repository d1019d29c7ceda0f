/*
 * Base hybrid fragment for one popup banner item, whose data comes from a subclass. Clicks and
 * close requests go to a registered ChildBannerEventListener. Each resume tracks a show, and each
 * click tracks a click before closing the item.
 */
package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.TrackUtil

abstract class PopupBannerItemFragment : HybridFragment() {

    private var mEventListener: ChildBannerEventListener? = null

    abstract fun getData(): PopupBannerItem.Data

    /**
     * Without a registered listener, close requests are ignored, though tracking still fires.
     */
    internal fun registerEventListener(listener: ChildBannerEventListener) {
        mEventListener = listener
    }

    protected fun onClickBanner() {
        TrackUtil.trackClick("", getData().trackParams())
        mEventListener?.onClose(getData())
    }

    protected fun close() {
        mEventListener?.onClose(getData())
    }

    protected fun closeAll() {
        mEventListener?.closeAll()
    }

    override fun onResume() {
        super.onResume()
        TrackUtil.trackShow("", getData().trackParams())
    }
}
