/*
 * Implements the audio recording service registered for AudioRecordServiceProvider, keeping the
 * latest AudioRecordServiceConfig and exposing recording, permission and listener calls. Each
 * business dependency is a delegate built from a lambda that reads curServiceConfig, so the
 * delegates can follow whatever config init last stored. init must run first: it stores the
 * config, creates RecordOrderState, configures the event tracker, starts the listener dispatcher,
 * prepares and enables the recorder, and only then sets initFlag. Permission methods refuse to act
 * before init, while listener registration and recorder commands pass straight through to the
 * dispatcher and AudioRecorderController.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionDialogHelper
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionSettings
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionStateStore
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/** The record manager the closures are built with. */
internal typealias AudioRecordManager = AudioRecordServiceProviderImpl

/**
 * 录音服务的实现，以 AudioRecordServiceProvider 服务注册。
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init, and the lambdas below yield null managers while it stays null.
     */
    internal var curServiceConfig: AudioRecordServiceConfig? = null

    /**
     * Created on first access, which is either a listener registration made before init or the
     * RecordOrderState.create call in init, before doInit and start run on it.
     */
    private val listenerDispatcher: AudioRecordListenerDispatcher by lazy(HundredfiftysevenngomqtzdoClosure3(this))

    // 业务依赖
    private val eventTracker = BizEventTrackerDelegate({
        // Passed as a lambda rather than a value, so the delegate can reach whichever config is
        // current.
        curServiceConfig?.bizManagers?.bizAudioRecordEventTracker
    })
    private val logger = BizLoggerDelegate({
        curServiceConfig?.bizManagers?.bizAudioRecordLogger
    })
    internal val passportManager = BizPassportManagerDelegate {
        curServiceConfig?.bizManagers?.bizPassportManager
    }
    internal val onlineStateManager = BizOnlineStateManagerDelegate {
        curServiceConfig?.bizManagers?.bizOnlineStateManager
    }
    internal val orderServingManager = BizOrderServingManagerDelegate {
        curServiceConfig?.bizManagers?.bizOrderServingManager
    }
    internal val bizViewService = BizViewServiceDelegate {
        curServiceConfig?.bizManagers?.bizViewService
    }
    internal val ttsService = BizTtsServiceDelegate {
        curServiceConfig?.bizManagers?.ttsService
    }
    private val uploadService = BizAudioUploaderDelegate {
        curServiceConfig?.bizManagers?.bizAudioUploader
    }

    // 麦克风权限检查
    internal val serviceConfig: AudioRecordServiceConfig? get() = curServiceConfig
    internal val dialogHelper = MicPermissionDialogHelper()
    internal val permissionSettings = MicPermissionSettings()
    /**
     * The context also comes through curServiceConfig, so it is null before init.
     */
    internal val permissionStateStore = MicPermissionStateStore { curServiceConfig?.context }
    internal val permissionLogger get() = logger
    /**
     * Created lazily; at the latest it is built when the recorder is constructed, since the
     * recorder takes it as a constructor argument.
     */
    internal val micPermissionChecker: MicPermissionChecker by lazy(HundredfiftysevenngomqtzdoClosure8(this))

    // 录音机控制器
    private val recorder: AudioRecorderController by lazy {
        // Built on first use, which in init is the prepare call; isRecording, pauseRecord or
        // stopRecord called before init would build it too, while the delegates still lack
        // managers.
        AudioRecorderController(
            micPermissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * Set only as the last step of init, so isInitialized stays false while init is running or if
     * any step of it throws.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so concurrent init calls cannot interleave the config swap with the setup
     * steps.
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        // An equal serviceConfig makes init a no-op, even when recordConfig differs, so
        // RecordOrderState is not recreated and the dispatcher and recorder are not set up again.
        if (this.curServiceConfig == serviceConfig) {
            return
        }

        // Assigned before the steps below so that the delegate lambdas already see the new config
        // while they run.
        this.curServiceConfig = serviceConfig
        logger.log("录音服务初始化：配置刷新开始：$recordConfig")
        RecordOrderState.create(
            HundredfiftysevenngomqtzdoClosure12(serviceConfig),
            HundredfiftysevenngomqtzdoClosure13(serviceConfig),
            logger,
            eventTracker,
            listenerDispatcher,
            recordConfig,
            passportManager,
            orderServingManager,
            uploadService
        )
        this.eventTracker.updateConfig(serviceConfig.trackerConfig)
        this.eventTracker.setConfig(serviceConfig.trackerConfig)
        // The dispatcher gets doInit before start, and the recorder gets prepare before enable.
        this.listenerDispatcher.doInit()
        this.listenerDispatcher.start()
        this.recorder.prepare()
        this.recorder.enable()
        this.eventTracker.setRecordConfig(recordConfig)
        logger.log("录音服务初始化：配置刷新结束")

        // 初始化完毕,更新状态
        initFlag.set(true)
    }

    override fun isInitialized(): Boolean = initFlag.get()

    // 外部入口方法
    override fun isRecording(): Boolean = recorder.isRecording()

    /**
     * Returns false before init instead of touching the lazy checker, which is what makes
     * startRecord refuse to record before init.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false

        return this.micPermissionChecker.isGranted()
    }

    override fun startRecord() {
        // Passes a duration of 0; how 0 is treated is up to AudioRecorderController.start.
        startRecord(0)
    }

    /**
     * @param durationInMillis 录音时长，单位毫秒
     */
    override fun startRecord(durationInMillis: Long) {
        // 1.检查录音权限
        if (!isMicPermissionGranted()) {
            // Without permission the call only logs and returns; no listener is notified.
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }

        // 2.开启录音
        recorder.start(durationInMillis)
    }

    /**
     * Unlike startRecord, there is no init or permission check here or in stopRecord.
     */
    override fun pauseRecord() {
        recorder.pause()
    }

    override fun stopRecord() {
        recorder.stop()
    }

    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcher.registerRecordDurationListener(listener)
    }
    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.registerRecordErrorListener(listener)
    }
    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.registerRecordStateListener(listener)
    }
    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    /**
     * Upload listeners go to the dispatcher's registerAudioUploadListener, which breaks the naming
     * pattern of the other listener methods.
     */
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcher.registerAudioUploadListener(listener)
    }
    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * Forwarded to the recorder with no init check.
     */
    override fun resumeUploadTasks() {
        recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        recorder.sliceAudioFile()
    }

    override fun checkMicPermission(
        @MicPermissionScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Before init this returns without invoking the callback, so a caller waiting on the
        // callback never hears back.
        if (!isInitialized()) {
            return
        }

        // 检查权限
        this.micPermissionChecker.check(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @MicPermissionScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Same as checkMicPermission: before init the callback is never invoked.
        if (!isInitialized()) {
            return
        }

        // 请求权限
        this.micPermissionChecker.request(scene, curPage, callback)
    }

}
