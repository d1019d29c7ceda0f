/*
 * Java-static forwarders from the home message card and the order-choosing button to
 * HHHomeOmegaUtil. Each passes its arguments on unchanged.
 */
package com.didi.sdk.business.core.home.util

/**
 * 首页卡片与按钮的埋点
 */
object HomeTrackUtil {

    /** 首页消息卡片点击 */
    @JvmStatic
    fun trackMsgClick(page: String, statisticsContent: String?) {
        HHHomeOmegaUtil.msgItemClick(page, statisticsContent)
    }

    /** 订单大厅（选单）按钮曝光 */
    @JvmStatic
    fun trackCyborgBtnShow() {
        HHHomeOmegaUtil.chooseOrderShow()
    }

    /** 订单大厅（选单）按钮点击 */
    @JvmStatic
    fun trackCyborgBtnClick() {
        HHHomeOmegaUtil.chooseOrderClick()
    }
}
