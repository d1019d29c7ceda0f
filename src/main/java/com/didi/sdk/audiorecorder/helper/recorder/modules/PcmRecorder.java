package com.didi.sdk.audiorecorder.helper.recorder.modules;

import com.didi.sdk.audiorecorder.helper.recorder.AudioPipeline;

/**
 * 采集麦克风 PCM 数据的模块
 */
public interface PcmRecorder extends AudioPipeline.Module, AudioPipeline.FrameProducer, AudioPipeline.VolumeSource {
}
