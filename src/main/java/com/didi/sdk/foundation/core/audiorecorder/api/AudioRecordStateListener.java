/*
 * Callbacks for the four recording transitions: start, resume after pause, pause and stop.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * 录音状态监听
 */
public interface AudioRecordStateListener {
    void onAudioRecordStart();

    void onAudioRecordResume();

    void onAudioRecordPause();

    void onAudioRecordStop();
}
