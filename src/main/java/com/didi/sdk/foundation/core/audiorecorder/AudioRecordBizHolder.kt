/*
 * Keeps, in one process-wide object, the context, debug flag, delegates and config that the
 * business side passes in, and hands them to the rest of the recording module through getters.
 * doInit must run before any getter that reads a lateinit field, or Kotlin throws
 * UninitializedPropertyAccessException. User identity and order-serving queries are forwarded to
 * the passport and order-serving delegates on each call, not cached. The only state changed after
 * init is the latest record order, set by updateLatestRecordOrderCache.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/**
 * 针对业务持有数据和服务的管理器
 */
internal object AudioRecordBizHolder {

    /**
     * Stored as a lambda, so getAppContext invokes it on every call and returns whatever it yields
     * at that moment.
     */
    private lateinit var _context: () -> Context
    private lateinit var _isDebuggable: () -> Boolean
    private lateinit var _logger: BizLoggerDelegate
    private lateinit var _eventTracker: BizEventTrackerDelegate
    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher
    private lateinit var _recordConfig: AudioRecordConfig //业务方初始化配置项
    private lateinit var _passportManager: BizPassportManagerDelegate
    private lateinit var _orderServingManager: BizOrderServingManagerDelegate
    private lateinit var _uploadService: BizAudioUploaderDelegate

    /**
     * Stays null until the first updateLatestRecordOrderCache call, so getLatestRecordOrder and
     * getLatestRecordOrderId return null before then.
     */
    private var _latestRecordOrder: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? = null
    /**
     * Built on the first getRecordFlags call and shared from then on; doInit does not reset it.
     */
    private val _recordFlags by lazy { RecordFlags() }

    /**
     * 业务方初始化的时候，将数据传递过来，统一做一次管理
     */
    fun doInit(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) {
        // A second doInit call overwrites every delegate, but the cached order and record flags
        // stay as they were.
        _context = context
        _isDebuggable = isDebuggable
        _logger = logger
        _eventTracker = eventTracker
        _listenerDispatcher = listenerDispatcher
        _recordConfig = recordConfig
        _passportManager = passportManager
        _orderServingManager = orderServingManager
        _uploadService = uploadService
    }

    fun getUploadService() = _uploadService

    fun getAppContext() = _context.invoke()

    fun isDebuggable() = _isDebuggable.invoke()

    fun getLogger() = _logger

    fun getEventTracker() = _eventTracker

    fun getListenerDispatcher() = _listenerDispatcher

    fun getRecordConfig() = _recordConfig

    /**
     * Each of these user getters asks the passport delegate again on every call.
     */
    fun getUserId() = _passportManager.getUserId()

    fun getUserPhone() = _passportManager.getUserPhone()

    fun getUserToken() = _passportManager.getUserToken()

    fun getUserBusinessId() = _passportManager.getUserBusinessId()

    fun isOrderServing() = _orderServingManager.isOrderServing()

    fun getLatestRecordOrder() = _latestRecordOrder

    /**
     * The safe call returns null when no order is cached.
     */
    fun getLatestRecordOrderId() = _latestRecordOrder?.orderId

    fun getRecordFlags() = _recordFlags

    /**
     * 录音模块订单数据更新的逻辑
     * @param order 业务线订单信息
     */
    fun updateLatestRecordOrderCache(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        // Goes through the logger set by doInit, so calling this before doInit throws.
        getLogger().log(
            "AudioRecordBizHolder -> 更新订单缓存：订单id = ${order.orderId}, 业务线id = ${order.businessId}," +
                    "是否允许录音 = ${order.isRecordAllowed}," +
                    "目标录音时长 = ${order.targetRecordDuration}," +
                    "是否拼车单 = ${order.isCarpool}," +
                    "订单是否已结束 = ${order.isOrderFinished}," +
                    "行程是否已结束 = ${order.isTripFinished}"
        )

        // Replaces any earlier order outright, whatever its id; fields are not merged.
        this._latestRecordOrder = order
    }

}
