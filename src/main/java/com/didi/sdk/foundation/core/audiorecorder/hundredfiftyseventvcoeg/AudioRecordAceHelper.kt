/*
 * Feeds synthesized speech audio from the TTS service into the multi-process audio recorder, and
 * clears the recorder when speech stops. Writes and clears are scheduled after a 20 ms delay
 * through the task objects. Two task ids decide which chunks still get written. doInit must run
 * before callbacks arrive; deInit detaches the listener before tearing the recorder down.
 */
package com.didi.sdk.foundation.core.audiorecorder.hundredfiftyseventvcoeg

import com.didi.sdk.audiorecorder.service.multiprocess.client.MultiProcessAudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.log.AudioRecordLog
import com.didi.sdk.tools.utils.ThreadUtils

internal class AudioRecordAceHelper(private val _ttsService: BizTtsServiceDelegate) : AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {

    /**
     * Delay in milliseconds, used for both writes and clears.
     */
    private val mTransferDelay: Long = 20

    private var mCurrTaskId: Int = 0
    /**
     * Last stopped task id; chunks that later arrive with this id are skipped.
     */
    private var mCanceledTaskId: Int = 0

    fun doInit() {
        AudioRecordLog.logger().info("AudioRecordAceHelper -> 初始化")
        MultiProcessAudioRecorder.getInstance().doInit()
        _ttsService.addTtsListener(this)
    }

    fun deInit() {
        AudioRecordLog.logger().info("AudioRecordAceHelper -> 反初始化")
        _ttsService.removeTtsListener(this)
        MultiProcessAudioRecorder.getInstance().clearData()
        MultiProcessAudioRecorder.getInstance().deInit()
    }

    // 语音合成开始播放数据写入
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        mCurrTaskId = taskId
        // Example: after onTtsStop(5), chunks from onTtsStart(5, …) are skipped, while
        // onTtsStart(6, …) writes again.
        if (ttsData != null && ttsData.isNotEmpty() && len > 0 && mCanceledTaskId != taskId) {
            writeData(ttsData, len)
        }
    }

    // 语音合成取消时复位状态
    override fun onTtsStop(taskId: Int) {
        // A stop for any task other than the latest started one is ignored.
        if (mCurrTaskId == taskId) {
            mCanceledTaskId = taskId
            mCurrTaskId = -1
            clearData()
        }
    }

    private fun writeData(data: ByteArray, len: Int) {
        ThreadUtils.postDelayed(WriteDataTask(data, len), mTransferDelay)
    }

    private fun clearData() {
        ThreadUtils.postDelayed(PostClearTask, mTransferDelay)
    }

}
