/*
 * Static, non-instantiable entry point that returns the AudioRecordServiceProvider registered with
 * the SPI ServiceLoader, looked up on each getInstance call.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 录音服务入口：取注册的 AudioRecordServiceProvider
 */
public final class AudioRecordService {

    private AudioRecordService() {
    }

    public static AudioRecordServiceProvider getInstance() {
        return ServiceLoader.load(AudioRecordServiceProvider.class).get();
    }
}
