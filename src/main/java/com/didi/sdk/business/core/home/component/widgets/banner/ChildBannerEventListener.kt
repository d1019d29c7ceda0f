/*
 * Callback for reporting one banner item's action or a close-all request.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {

    fun onBannerAction(data: PopupBannerItem.Data)

    fun onCloseAll()

}
