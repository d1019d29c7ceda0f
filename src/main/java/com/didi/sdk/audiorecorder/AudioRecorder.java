package com.didi.sdk.audiorecorder;

/**
 * 录音器：按其配置创建采集 PCM 的模块
 */
public interface AudioRecorder {
}
