package com.didi.sdk.foundation.hybrid;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;

/**
 * What the hybrid customer-service pages need from the trip recording: its state, and pausing it while a
 * voice message plays.
 */
public final class HybridSpiDepsApi {

    private HybridSpiDepsApi() {
    }

    /** Whether the trip recording runs. */
    public static boolean isRecording() {
        return AudioRecordService.getInstance().isRecording();
    }

    /** Resumes the trip recording. */
    public static void resumeRecord() {
        AudioRecordService.getInstance().startRecord();
    }

    /** Pauses the trip recording (a voice message is to be played). */
    public static void pauseRecord() {
        AudioRecordService.getInstance().pauseRecord();
    }

    /** Registers a recording state listener. */
    public static void registerRecordStateListener(AudioRecordStateListener listener) {
        AudioRecordService.getInstance().registerRecordStateListener(listener);
    }

    /** Unregisters a recording state listener. */
    public static void unregisterRecordStateListener(AudioRecordStateListener listener) {
        AudioRecordService.getInstance().unregisterRecordStateListener(listener);
    }
}
