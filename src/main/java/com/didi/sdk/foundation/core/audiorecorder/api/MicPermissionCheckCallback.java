/*
 * Receives the outcome of a microphone permission check or request.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * 麦克风权限检查结果
 */
public interface MicPermissionCheckCallback {
    void onMicPermissionGranted();

    void onMicPermissionDenied();
}
