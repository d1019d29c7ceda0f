/*
 * Wraps the selector order list request as a suspend function value that can be passed as a
 * coroutine block; the scope argument is ignored.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import kotlinx.coroutines.CoroutineScope

// 请求赛博订单列表
internal class Hundredfiftyseventvcoeg2CyBorgOrderJobClosure1x1x1 :
    suspend (CoroutineScope) -> StateDetectSelectorOrderListResponse {
    override suspend fun invoke(scope: CoroutineScope): StateDetectSelectorOrderListResponse {
        // Each call creates a fresh StateDetectNet and suspends until the list response returns.
        return StateDetectNet().fetchSelectorOrderList()
    }
}
