package com.didi.sdk.foundation.core.audiorecorder

/**
 * What the dispatcher reads of the recording: its logger ([LogUtil]'s), record flags and event tracker
 * (those of [AudioRecordBizHolder]).
 */
internal object AudioRecordContext {

    val logger get() = LogUtil.getLogger()

    val recordFlags get() = AudioRecordBizHolder.getRecordFlags()

    val eventTracker get() = AudioRecordBizHolder.getEventTracker()
}
