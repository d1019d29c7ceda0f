/*
 * Callback for an error starting a recording, passed as an int code.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * 录音启动错误监听
 */
public interface AudioRecordErrorListener {
    void onAudioRecordError(int errCode);
}
