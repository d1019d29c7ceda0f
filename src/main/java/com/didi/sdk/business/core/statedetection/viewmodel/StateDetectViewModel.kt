/*
 * Runs a state detection flow and exposes its progress through LiveData. startDetect schedules a
 * timeout and sends the detect request; a failed request sets Error, while a successful one leaves
 * the status alone until a push arrives. handlePush parses that push into a StateDetectBean,
 * publishes it and cancels the timeout. requestCyborgOrderAndHotMapRecommend then either launches
 * a follow-up coroutine or marks Success straight away. Each mutable holder is internal, so other
 * code in the module can write it while outside callers get only the read-only views.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectEvent
import com.didi.sdk.business.core.statedetection.data.StateDetectPushBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {
    internal val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    internal val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    internal val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    /**
     * Has no public LiveData view, so only code inside this module can observe or post to it.
     */
    internal val _pendingClearData = MutableLiveData<Any?>()

    internal val _stateDetectEvent = MutableLiveData<StateDetectEvent>()

    companion object {
        private const val TAG = "StateDetectViewModel"
        // Timeout in milliseconds: 20 * 1000 = 20000 ms.
        private const val TIME_OUT = 20 * 1000L
    }

    /**
     * Fires only if handlePush has not removed it first; it assigns value directly, which LiveData
     * allows only on the main thread.
     */
    private val mTimeoutRunnable = object : Runnable {
        override fun run() {
            BusinessLogger.get().d(TAG, "mTimeoutRunnable")
            _stateDetectStatus.value = StatusResult.Timeout
        }
    }

    fun startDetect() {
        BusinessLogger.get().d(TAG, "startDetect")
        //如果20秒还未拿到push，置为超时状态
        ThreadUtils.postDelayed(mTimeoutRunnable, TIME_OUT)

        // Only failure is reported here; errno 0 leaves the status unchanged because the real
        // result is expected through handlePush.
        StateDetectNet().fetchStateDetect(object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(s: String?, response: BaseNetResponse?) {
                if (response == null || response.errno != 0) {
                    _stateDetectStatus.value = StatusResult.Error
                }
            }

            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                _stateDetectStatus.value = StatusResult.Error
            }
        })

    }

    /**
     * Like successStatus, this assigns value directly, so callers must be on the main thread.
     */
    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus(){
        _stateDetectStatus.value = StatusResult.Success
    }

    /**
     * 收到push
     * 1.移除timeout runnable
     * 2.解析数据
     */
    fun handlePush(msg: String) {
        try {
            BusinessLogger.get().d(TAG, "handlePush msg: $msg")
            // Malformed JSON throws here, and an empty msg makes Gson return null so the property
            // reads below throw; both land in the catch, leaving the timeout scheduled so the
            // status later becomes Timeout.
            val pushBean = Gson().fromJson(msg, StateDetectPushBean::class.java)
            // Arguments go to copy by position, so their order must match copy's parameter order;
            // the two nested JSON strings are parsed a second time with type tokens into the
            // feature list and order list.
            val stateDetectBean = StateDetectBean().copy(
                pushBean.status,
                pushBean.orderId,
                pushBean.type,
                Gson().fromJson(pushBean.featureListJson, DriverFeatureListTypeToken().type),
                pushBean.level,
                pushBean.city,
                Gson().fromJson(pushBean.orderListJson, SelectorOrderListTypeToken().type),
                pushBean.timeout
            )
            _stateDetectData.value = stateDetectBean
            BusinessLogger.get().d(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            if (_stateDetectData.value != null) {
                ThreadUtils.removeCallbacks(mTimeoutRunnable)
                BusinessLogger.get().d(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            BusinessLogger.get().d(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * 2.请求赛博订单
     * 3.请求热力模型
     * @param needRequest 是否需要请求赛博订单和热力模型
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessLogger.get().d(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        // true launches the follow-up coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared; false sets Success only if a push has already supplied data,
        // otherwise the status stays as it was.
        if (needRequest) {
            viewModelScope.launch(block = LaunchRequestCoroutine(this))
        } else {
            if (_stateDetectData.value != null) {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>,
    ) {
        // The callback is handed to the launched block, and this method writes no LiveData itself.
        viewModelScope.launch(
            block = RequestUpdateDriverFeatureCoroutine(updateFeature, callback),
        )
    }


}
