/*
 * Relays events from the audio recorder, the uploader and the business managers to the subscribers
 * that registered for each kind, and keeps the shared record flags in step with those events. Each
 * event kind has its own concurrent set: the register and unregister methods add to and remove
 * from it, and each overridden callback logs, updates flags or the event tracker, then calls every
 * listener in a snapshot of that set. doInit subscribes this object to the managers supplied by
 * the constructor lambdas, and deInit undoes it. The recorder and uploader callbacks fire only
 * once this object has been handed to them as their listener.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The four constructor lambdas are called again on every doInit and deInit, not cached. So deInit
 * unregisters from whatever manager the lambda returns at that moment. If a lambda returns null,
 * that manager is skipped silently.
 */
internal class AudioRecordListenerDispatcher(
    // 获取各业务方管理器的回调
    private val _acquirePassportManager: () -> AudioRecordBizManagers.BizPassportManager?,
    private val _acquireOnlineStateManager: () -> AudioRecordBizManagers.BizOnlineStateManager?,
    private val _acquireOrderServingManager: () -> AudioRecordBizManagers.BizOrderServingManager?,
    private val _acquireTtsService: () -> AudioRecordBizManagers.TtsService?
) : AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener,
    AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener,
    AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener,
    AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener,
    AudioRecordBizManagers.TtsService.TtsListener,
    AudioRecorder.RecordListener, AudioRecorder.OnErrorListener, AudioRecorder.DurationChangedListener,
    AudioUploader.UploadListener {

    /**
     * 录音状态监听器集合
     */
    private val _recordStateListeners by lazy {
        // Each listener set is a set view over a ConcurrentHashMap, created on first access
        // through the synchronized default of lazy. Registering the same listener twice keeps one
        // entry, and removing an absent listener does nothing. Registration from another thread is
        // safe against a dispatch already in progress.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }

    /**
     * 录音启动错误监听器集合
     */
    private val _recordErrorListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }

    /**
     * 录音时长监听器集合
     */
    private val _recordDurationListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }

    /**
     * 麦克风授权状态变更监听器集合
     */
    private val _micPermissionChangedListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }

    /**
     * 录音上传结果监听器集合
     */
    private val _audioUploadListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }

    /**
     * 登录状态监听器集合
     */
    private val _loginStateListeners by lazy {
        Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>()
        )
    }

    /**
     * 收发状态监听器集合
     */
    private val _onlineStateListeners by lazy {
        Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>()
        )
    }

    /**
     * 单次服务状态监听器集合
     */
    private val _servingStateListeners by lazy {
        Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>()
        )
    }

    /**
     * 订单状态监听器集合
     */
    private val _orderOrStateListeners by lazy {
        Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>()
        )
    }

    /**
     * 语音播报状态监听器集合
     */
    private val _ttsListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordBizManagers.TtsService.TtsListener, Boolean>())
    }


    /**
     * Subscribes this dispatcher to up to four managers, in a fixed order: passport, online state,
     * order serving (twice, for two listener kinds) and TTS. A manager that is null when this runs
     * is never subscribed, even if it becomes available later, unless doInit is called again.
     */
    fun doInit() {
        _acquirePassportManager()?.registerLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.registerOnlineStateChangedListener(this)
        // The order-serving lambda is called once for each of the two registrations, so both could
        // land on different instances if the lambda's result changes in between.
        _acquireOrderServingManager()?.registerTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.registerOrderOrStateChangedListener(this)
        _acquireTtsService()?.registerTtsListener(this)
    }

    /**
     * 开始分发：标记录音服务已启动
     */
    fun start() {
        // Unlike the other methods, this one logs through LogUtil and reaches the flags through
        // AudioRecordBizHolder rather than AudioRecordContext.
        LogUtil.getLogger().info("AudioRecordListenerDispatcher -> 开始分发")
        AudioRecordBizHolder.getRecordFlags().enableBit2()
    }

    /**
     * Mirrors doInit with the same manager order. It does not clear any of the local listener
     * sets, so external subscribers stay registered across a deInit and a later doInit.
     */
    fun deInit() {
        _acquirePassportManager()?.unregisterLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.unregisterOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterOrderOrStateChangedListener(this)
        _acquireTtsService()?.unregisterTtsListener(this)
    }

    /**
     * 注册录音状态监听器
     *
     * @param listener 监听器
     */
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // A listener added here receives every later start, resume, pause and stop until it is
        // unregistered.
        _recordStateListeners.add(listener)
    }

    /**
     * 反注册录音状态监听器
     *
     * @param listener 监听器
     */
    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        _recordStateListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecorder.RecordListener}
     */
    override fun onStart() {
        // Bit32 is switched on by onStart and onResume and off by onPause, onStop and onError. It
        // therefore follows whether the recorder last reported itself running.
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The flag is changed before listeners run, so a listener that reads the record flags
        // during the callback already sees the new value.
        AudioRecordContext.recordFlags.enableBit32()
        // toList copies the set first. A listener that registers or unregisters inside its
        // callback changes only later dispatches, not this loop. There is no try/catch, so a
        // listener that throws stops the remaining listeners and the exception reaches whoever
        // called onStart.
        _recordStateListeners.toList().forEach { listener ->
            listener.onAudioRecordStart()
        }
    }

    /**
     * 实现 {@link AudioRecorder.RecordListener}
     */
    override fun onResume() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        AudioRecordContext.recordFlags.enableBit32()
        _recordStateListeners.toList().forEach { listener ->
            listener.onAudioRecordResume()
        }
    }

    /**
     * 实现 {@link AudioRecorder.RecordListener}
     */
    override fun onPause() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pausing clears the same bit that onStart set, so a later onResume must set it again.
        AudioRecordContext.recordFlags.disableBit32()
        _recordStateListeners.toList().forEach { listener ->
            listener.onAudioRecordPause()
        }
    }

    /**
     * 实现 {@link AudioRecorder.RecordListener}
     */
    override fun onStop() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordContext.recordFlags.disableBit32()
        _recordStateListeners.toList().forEach { listener ->
            listener.onAudioRecordStop()
        }
    }

    /**
     * 注册录音启动错误监听器
     *
     * @param listener 监听器
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        _recordErrorListeners.add(listener)
    }

    /**
     * 反注册录音启动错误监听器
     *
     * @param listener 监听器
     */
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        _recordErrorListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecorder.OnErrorListener}
     */
    override fun onError(errCode: Int) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A start error is treated like a stop for the flag, but only the error listeners are
        // told. State listeners get no onAudioRecordStop from this path.
        AudioRecordContext.recordFlags.disableBit32()
        _recordErrorListeners.toList().forEach { listener ->
            listener.onAudioRecordError(errCode)
        }
    }

    /**
     * 注册录音时长监听器
     *
     * @param listener 监听器
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        _recordDurationListeners.add(listener)
    }

    /**
     * 反注册录音时长监听器
     *
     * @param listener 监听器
     */
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        _recordDurationListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecorder.DurationChangedListener}
     */
    override fun onTimeTick(duration: Int) {
        // Unlike the other recorder callbacks, this one does no logging and touches no flags. It
        // only forwards the duration value unchanged to a snapshot of the duration listeners.
        _recordDurationListeners.toList().forEach { listener ->
            listener.onAudioRecordDurationChanged(duration)
        }
    }

    /**
     * 注册麦克风授权状态监听器
     *
     * @param listener 监听器
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.add(listener)
    }

    /**
     * 反注册麦克风授权状态监听器
     *
     * @param listener 监听器
     */
    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.remove(listener)
    }

    /**
     * 通知麦克风授权事件
     */
    fun notifyMicPermissionGranted() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // The order is ready bit first, then the tracker record, then the listeners. A listener
        // can therefore rely on the flag already showing the permission as granted. This method is
        // not an override: the caller decides when the permission result is known and calls it
        // directly.
        AudioRecordContext.recordFlags.enableReadyBit()
        AudioRecordContext.eventTracker.trackMicPermission(
            true
        )
        _micPermissionChangedListeners.toList()
            .forEach { listener ->
                listener.onMicPermissionGranted()
            }
    }

    /**
     * 通知麦克风禁止事件
     */
    fun notifyMicPermissionDenied() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Clearing the ready bit here is the counterpart of enableReadyBit in
        // notifyMicPermissionGranted. The tracker records false for the denial before any listener
        // runs.
        AudioRecordContext.recordFlags.disableReadyBit()
        AudioRecordContext.eventTracker.trackMicPermission(
            false
        )
        _micPermissionChangedListeners.toList()
            .forEach { listener ->
                listener.onMicPermissionDenied()
            }
    }

    /**
     * 注册录音上传结果监听器
     *
     * @param listener - 监听器
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        _audioUploadListeners.add(listener)
    }

    /**
     * 反注册录音上传结果监听器
     *
     * @param listener - 监听器
     */
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        _audioUploadListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioUploader.UploadListener}
     */
    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The full RecordResult goes to the event tracker, while the listeners below receive only
        // the reduced SimpleRecord.
        AudioRecordContext.eventTracker.trackUploadSuccess(
            recordResult
        )

        // convert2Simple runs inside the loop, so each listener gets its own SimpleRecord instance
        // built from the same result. With three listeners, three objects are created.
        _audioUploadListeners.toList()
            .forEach { listener ->
                listener.onUploadSuccess(convert2Simple(recordResult))
            }
    }

    /**
     * 实现 {@link AudioUploader.UploadListener}
     */
    override fun onFail(
        recordResult: RecordResult,
        errNo: Int,
        throwable: Throwable?
    ) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // throwable may be null and is passed on as is, to both the tracker and every upload
        // listener.
        AudioRecordContext.eventTracker.trackUploadFailed(
            recordResult, errNo, throwable
        )

        _audioUploadListeners.toList()
            .forEach { listener ->
                listener.onUploadFailed(convert2Simple(recordResult), errNo, throwable)
            }
    }

    // 将当前的录音数据提纯为暴露给业务方的数据
    private fun convert2Simple(result: RecordResult): AudioRecordUploadListener.SimpleRecord {
        // Copies seven fields from RecordResult by name into SimpleRecord. Any other field of
        // RecordResult does not reach upload listeners. A new field has to be added both to
        // SimpleRecord and here.
        return AudioRecordUploadListener.SimpleRecord(
            traceId = result.traceId,
            eventTime = result.eventTime,
            alivePeriod = result.alivePeriod,
            totalSize = result.totalSize,
            fileKey = result.fileKey,
            uploadUrl = result.uploadUrl,
            attachInfo = result.attachInfo
        )
    }

    /**
     * 注册登录状态监听器
     *
     * @param listener 监听器
     */
    fun registerLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        // These listeners share the interface this class implements for the passport manager, so
        // the dispatcher acts as a fan-out of the single registration made in doInit.
        _loginStateListeners.add(listener)
    }

    /**
     * 反注册登录状态监听器
     *
     * @param listener 监听器
     */
    fun unregisterLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        _loginStateListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener}
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        // Bit128 mirrors the login state. For example, isLogin = true sets it, and a later false
        // clears it. It is updated before the tracker and the listeners run.
        val recordFlags = AudioRecordContext.recordFlags
        if (isLogin) {
            recordFlags.enableBit128()
        } else {
            recordFlags.disableBit128()
        }
        AudioRecordContext.eventTracker.trackLoginState(
            isLogin
        )
        _loginStateListeners.toList().forEach { listener ->
            listener.onLoginStateChanged(isLogin)
        }
    }

    /**
     * 注册收发状态监听器
     *
     * @param listener 监听器
     */
    fun registerOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        // Subscribers registered here are notified by onOnlineStateChanged with the same two
        // arguments it received.
        _onlineStateListeners.add(listener)
    }

    /**
     * 反注册收发状态监听器
     *
     * @param listener 监听器
     */
    fun unregisterOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        _onlineStateListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener}
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        AudioRecordContext.logger
            .info(
                "AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${
                    if (
                        isOnline
                    ) "出车" else "收车"
                }成功"
            )
        val recordFlags = AudioRecordContext.recordFlags
        // Only isOnline decides the online bit. triggeredBySetOnline is merely logged, tracked and
        // forwarded, and never affects the flags.
        if (isOnline) {
            recordFlags.enableOnlineBit()
        } else {
            recordFlags.disableOnlineBit()
        }
        AudioRecordContext.eventTracker.trackOnlineState(
            isOnline, triggeredBySetOnline
        )
        _onlineStateListeners.toList().forEach { listener ->
            listener.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }

    /**
     * 注册单次服务状态监听器
     *
     * @param listener 监听器
     */
    fun registerTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        _servingStateListeners.add(listener)
    }

    /**
     * 反注册单次服务状态监听器
     *
     * @param listener 监听器
     */
    fun unregisterTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        _servingStateListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener}
     */
    override fun onTravelBegin() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 行程开始服务")
        // The serving bit is set on travel begin and cleared on travel end. The bit reflects only
        // the most recent of these two callbacks, with no count of overlapping trips.
        AudioRecordContext.recordFlags.enableServingBit()
        _servingStateListeners.toList().forEach { listener ->
            listener.onTravelBegin()
        }
    }

    /**
     * 实现 {@link AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener}
     */
    override fun onTravelEnd() {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 行程停止服务")
        AudioRecordContext.recordFlags.disableServingBit()
        _servingStateListeners.toList().forEach { listener ->
            listener.onTravelEnd()
        }
    }

    /**
     * 注册订单状态变化监听器
     *
     * @param listener 监听器
     */
    fun registerOrderOrStateChangeListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.add(listener)
    }

    /**
     * 反注册订单状态变化监听器
     *
     * @param listener 监听器
     */
    fun unregisterOrderOrStateChangeListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener}
     */
    override fun onOrderOrStateChanged(order: AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.orderId}")
        // Order changes update no flag and no tracker. The same order object is passed to every
        // listener in the snapshot, so a listener that mutates it affects the listeners after it.
        _orderOrStateListeners.toList().forEach { listener ->
            listener.onOrderOrStateChanged(order)
        }
    }

    /**
     * 注册TTS语音播报监听器
     *
     * @param listener 监听器
     */
    fun registerTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        // TTS listeners receive the raw callbacks forwarded from the single TtsService
        // subscription made in doInit.
        _ttsListeners.add(listener)
    }

    /**
     * 反注册TTS语音播报监听器
     *
     * @param listener 监听器
     */
    fun unregisterTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        AudioRecordContext.logger
            .info("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        _ttsListeners.remove(listener)
    }

    /**
     * 实现 {@link AudioRecordBizManagers.TtsService.TtsListener}
     */
    override fun onTtsStart(
        taskId: Int,
        ttsData: ByteArray?,
        len: Int
    ) {
        // ttsData may be null. It is forwarded together with len without any check or copy, so
        // every listener sees the same array reference.
        _ttsListeners.toList()
            .forEach { listener ->
                listener.onTtsStart(taskId, ttsData, len)
            }
    }

    /**
     * 实现 {@link AudioRecordBizManagers.TtsService.TtsListener}
     */
    override fun onTtsStop(taskId: Int) {
        // Only the task id is forwarded. Matching a stop to its start is left to the listeners,
        // which can pair them by taskId.
        _ttsListeners.toList()
            .forEach { listener ->
                listener.onTtsStop(taskId)
            }
    }

}
