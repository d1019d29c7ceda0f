/*
 * Callback for a change in recording duration, passed as an int.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * 录音时长监听
 */
public interface AudioRecordDurationListener {
    void onAudioRecordDurationChanged(int duration);
}
