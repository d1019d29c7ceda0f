/*
 * Thin initializer: create forwards every setup argument unchanged, in the same order, to
 * AudioRecordBizHolder.doInit and returns its result, so the holder is where the recording's
 * business state is kept.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate

/**
 * The recording's state for the business's orders: [create] keeps what the business set up in [AudioRecordBizHolder].
 */
internal object RecordOrderState {

    /**
     * The context and debug flag arrive as functions rather than values; the other arguments are
     * the business delegates and the config. The arguments are positional, so they must follow
     * doInit's parameter order.
     */
    fun create(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) = AudioRecordBizHolder.doInit(
        context, isDebuggable, logger, eventTracker, listenerDispatcher, recordConfig,
        passportManager, orderServingManager, uploadService
    )
}
