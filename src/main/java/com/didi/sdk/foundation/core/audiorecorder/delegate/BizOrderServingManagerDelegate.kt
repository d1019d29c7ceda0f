/*
 * Asks the business order manager whether an order is being served, and answers false when no
 * manager is available.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 订单服务状态：取自业务方的订单管理器
 */
class BizOrderServingManagerDelegate(private val _acquire: () -> AudioRecordBizManagers.BizOrderServingManager?) {

    fun isOrderServing(): Boolean = _acquire()?.isOrderServing() ?: false
}
