package com.didi.sdk.business.core.home.component.widgets.banner

import com.didi.sdk.business.core.home.model.PopupBannerItem

interface ChildBannerEventListener {

    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()

}
