/*
 * Contract of the recording service: set it up with a recording and a service configuration, then
 * start, pause and stop recording, register and unregister listeners for duration, errors, state
 * and upload results, resume uploads, slice the file, and check or request the microphone
 * permission for a scene on a page.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

/**
 * 录音服务
 */
public interface AudioRecordServiceProvider {
    void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig);

    boolean isInitialized();

    boolean isRecording();

    boolean isMicPermissionGranted();

    void startRecord();

    void startRecord(long durationInMillis);

    void pauseRecord();

    void stopRecord();

    void registerRecordDurationListener(AudioRecordDurationListener listener);

    void unregisterRecordDurationListener(AudioRecordDurationListener listener);

    void registerRecordErrorListener(AudioRecordErrorListener listener);

    void unregisterRecordErrorListener(AudioRecordErrorListener listener);

    void registerRecordStateListener(AudioRecordStateListener listener);

    void unregisterRecordStateListener(AudioRecordStateListener listener);

    void registerRecordUploadListener(AudioRecordUploadListener listener);

    void unregisterRecordUploadListener(AudioRecordUploadListener listener);

    void resumeUploadTasks();

    void sliceAudioFile();

    /**
     * Permission results come back through the callback's granted or denied method, not through a
     * return value.
     */
    void checkMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    void requestMicPermission(@MicPermissionScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);
}
