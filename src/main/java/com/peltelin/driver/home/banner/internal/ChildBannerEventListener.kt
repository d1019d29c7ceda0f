/*
 * Callbacks a banner item fires to close itself or to close all banners.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {

    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()
}
