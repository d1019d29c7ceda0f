/*
 * Runs two remote requests concurrently, waits for both, and publishes their combined result to
 * the view model's common-data state. A failed request is logged and becomes null, so the other
 * result is still published. After publishing, it emits a clear event if a clear is pending.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectEvent
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * wherever such a coroutine block is expected.
 */
internal class LaunchRequestCoroutine(
    private val viewModel: StateDetectViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The supervisor scope keeps one failing async child from cancelling its sibling or this
        // scope.
        supervisorScope {
            //发送请求
            val cyBorgOrderJob = async(block = Hundredfiftyseventvcoeg2CyBorgOrderJobClosure1x1x1())
            val hotMapRecommendJob = async {
                StateDetectRemoteBiz().requestHotMapRecommend()
            }

            // await rethrows the child's exception, and the catch turns it into null.
            val cyBorgOrder = try {
                cyBorgOrderJob.await()
            } catch (e: Exception) {
                BusinessLog.instance().error("StateDetectViewModel", "cyBorgOrder:$e")
                null
            }

            val hotMapRecommend = try {
                hotMapRecommendJob.await()
            } catch (e: Exception) {
                BusinessLog.instance().error("StateDetectViewModel", "hotMapRecommend:$e")
                null
            }


            // A missing response sets its field to null rather than keeping a previous value.
            viewModel._stateDetectCommonData.value = CommonDataBean().copy(
                selectorOrderListResponse = cyBorgOrder?.selectorOrderList,
                hotMapRecommendResponse = hotMapRecommend?.hotMapRecommend
            )

            BusinessLog.instance().info(
                "StateDetectViewModel",
                "handlePush _stateDetectCommonData.value:${viewModel._stateDetectCommonData.value}"
            )


            //执行clear
            if (viewModel._pendingClearData.value != null) {
                // The clear event is set only after the new common data has been assigned.
                viewModel._stateDetectEvent.value = StateDetectEvent.Clear
            }
        }
    }
}
