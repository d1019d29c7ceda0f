/*
 * Sends the network requests behind state detection. One is a listening-state check run on a disk
 * I/O executor; the other three are suspend calls that build a POST request against the host from
 * RequestEnvService, send it through the net request manager and turn its callback into a
 * coroutine result. Each suspend call switches to Dispatchers.IO and then suspends until the
 * callback fires. A response with errno 0 resumes the caller normally; any other errno, a null
 * response or a transport error resumes with an Exception carrying errmsg. No state is kept
 * between calls.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager as NetRequestSender
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class StateDetectRemoteBiz {

    /**
     * Returns at once; the request runs on the disk I/O executor, and DriverStatusRunnable
     * receives the caller's callback.
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        ThreadUtils.getDiskIoExecutor().execute(DriverStatusRunnable(callback))
    }

    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse {
        return withContext(Dispatchers.IO) {
            // Location is read from LocationService's last location while the request is built, so
            // the coordinates are those known at call time.
            suspendCancellableCoroutine { cont: CancellableContinuation<StateDetectHotMapRecommendResponse> ->
                val request = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().host)
                    .path("dPopAct/getSvipHotFinish")
                    .method(NetRequestType.POST)
                    .param("busi_channel", 6)
                    .param("lat", LocationService.getInstance().lastLocation.lat)
                    .param("lng", LocationService.getInstance().lastLocation.lng)
                    .param("coord_type", LocationService.getInstance().lastLocation.coordinateType)
                    .param("gps_type", LocationService.getInstance().lastLocation.coordinateType)
                    .build()

                NetRequestSender.getInstance()
                    .send(request, object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                        override fun onReceiveResponse(
                            id: String?,
                            response: StateDetectHotMapRecommendResponse?
                        ) {
                            // A null response makes this comparison false, so it takes the error
                            // branch instead of resuming with null.
                            if (response?.errno == 0) {
                                cont.resume(response)
                            } else {
                                // When the response itself is null, the Exception carries a null
                                // message.
                                cont.resumeWithException(Exception(response?.errmsg))
                            }
                        }

                        override fun onReceiveError(id: String?, error: BaseNetResponse) {
                            cont.resumeWithException(Exception(error.errmsg))
                        }
                    })
            }
        }
    }


    /**
     * sortType is sent unchanged as sort_type, and the page size is fixed at 6.
     */
    suspend fun requestCyborgOrder(sortType: Int = 0): StateDetectSelectorOrderListResponse {
        return withContext(Dispatchers.IO) {
            // Parameters are read when this block runs: mic_status is 1 only while
            // AudioRecordService reports recording, and session_id is the current epoch
            // milliseconds, so calls made in different milliseconds send different ids.
            suspendCancellableCoroutine { cont: CancellableContinuation<StateDetectSelectorOrderListResponse> ->
                val request = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().host)
                    .path("dGetCyborgOrderList/index")
                    .method(NetRequestType.POST)
                    .param("detection_type", 1)
                    .param("order_type", 0)
                    .param("scene_type", 1)
                    .param("filter_type", 2)
                    .param("mic_status", if (AudioRecordService.getInstance().isRecording) 1 else 0)
                    .param("loop_type", 1)
                    .param("city_id", LocationService.getInstance().cityId)
                    .param("is_auto", 0)
                    .param("online_status", 1)
                    .param("is_need_block", 1)
                    .param("origin_id", 15)
                    .param("view_type", 1)
                    .param("page_size", 6)
                    .param("sort_type", sortType)
                    .param("session_id", System.currentTimeMillis())
                    .build()

                NetRequestSender.getInstance()
                    .send(request,
                        object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                            override fun onReceiveResponse(
                                id: String?,
                                result: StateDetectSelectorOrderListResponse?
                            ) {
                                // For example, errno 0 returns the list, while errno 1 or a null
                                // result throws an Exception from the suspended call.
                                if (result?.errno == 0) {
                                    cont.resume(result)
                                } else {
                                    cont.resumeWithException(Exception(result?.errmsg))
                                }
                            }

                            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                                cont.resumeWithException(Exception(response.errmsg))
                            }
                        })
            }
        }
    }

    /**
     * The BaseNetResponse the coroutine resumes with is dropped, so this returns Unit. The caller
     * learns the outcome through the callback, or through the Exception thrown on a non-zero errno
     * or an error.
     */
    suspend fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature?>?,
        callback: NetRequestCallback<BaseNetResponse>?,
    ) {
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont: CancellableContinuation<BaseNetResponse> ->

                val params = mutableMapOf<String, Any>()
                // A null list is sent as an empty list, so the driver_features key is always
                // present in the body.
                params["driver_features"] = updateFeature ?: emptyList<Any>()
                params["gps_type"] = LocationService.getInstance().lastLocation.coordinateType
                params["lat"] = LocationService.getInstance().lastLocation.lat
                params["lng"] = LocationService.getInstance().lastLocation.lng

                // Unlike the other two calls, the fields go into the request body map rather than
                // through param.
                val request = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().host)
                    .path("dsw/updateFeature")
                    .method(NetRequestType.POST)
                    .body(params)
                    .build()

                NetRequestSender.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                        // The callback is told before the coroutine resumes, so it receives the
                        // raw response even when errno is non-zero and the suspend call is about
                        // to throw.
                        callback?.onReceiveResponse(id, response)
                        if (response?.errno == 0) {
                            cont.resume(response)
                        } else {
                            cont.resumeWithException(Exception(response?.errmsg))
                        }
                    }

                    override fun onReceiveError(id: String?, error: BaseNetResponse) {
                        // Errors are passed to the callback first, and then they are raised as an
                        // Exception in the suspended caller.
                        callback?.onReceiveError(id, error)
                        cont.resumeWithException(Exception(error.errmsg))
                    }

                })

            }
        }
    }
}
