/*
 * A bottom button that reports a show event when built and picks a fun-order or regular icon with
 * the same label. On click, it opens the order selector over the current activity and then reports
 * a click. It is its own click listener, so a later setOnClickListener call on it replaces this
 * behavior.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.ResourceUtils as ResourceHelper
import com.didi.sdk.tools.utils.ClickUtils

class HomeV2CyborgBtnView : HomeV2BottomBtn, View.OnClickListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        super.setOnClickListener(this)
        HomeTrackUtil.trackCyborgBtnShow()
        val appInfoService = AppInfoService.getInstance()
        // This runs after the base constructor has read the XML attributes, so this icon and text
        // override any set there.
        if (appInfoService.isFunOrder()) {
            refresh(R.drawable.hh_home_ic_fun_order_cyborg, ResourceHelper.getString(R.string.hh_home_cyborg_btn_text))
        } else {
            refresh(R.drawable.hh_home_ic_cyborg, ResourceHelper.getString(R.string.hh_home_cyborg_btn_text))
        }
    }

    override fun onClick(v: View?) {
        // 防重复点击处理
        if (ClickUtils.isFastDoubleClick())
            return
        OrderSelectorApi.getInstance().openOrderSelector(BaseRawActivity.getCurrentActivity() as Activity)
        // The click is tracked only when the double-click check lets it through, and only after
        // the selector call returns.
        HomeTrackUtil.trackCyborgBtnClick()
    }
}
