/*
 * Declares the small contracts that link recording modules: a producer hands PCM frames to one
 * consumer, modules share a start/stop lifecycle, and preparable modules can be given a file
 * target that exposes temp and output files and receives finished files. Frame writers and frame
 * sinks subscribe through their own registries, so several listeners can follow one PCM stream.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import java.io.File;

/**
 * AudioPipeline 定义录音各模块之间的回调与生命周期接口。
 */
public interface AudioPipeline {

    /**
     * PCM 数据消费者。
     */
    interface FrameConsumer {
        void consumeFrame(byte[] frame, int length);
    }

    /**
     * PCM 数据生产者。
     */
    interface FrameProducer {
        void setFrameConsumer(FrameConsumer consumer);
    }

    /**
     * 音量变化输出。
     */
    interface VolumeSource {
        void setVolumeListener(Recorder.VolumeListener listener);
    }

    /**
     * 生命周期接口：start/stop。
     */
    interface Module {
        void start();
        void stop();
        boolean isStarted();
    }

    /**
     * 需要预先准备的模块。
     */
    interface Preparable {
        void prepare();
        /**
         * Overload that hands the module the file target it should prepare against.
         */
        void prepare(FileTarget target);
    }

    /**
     * 文件输出目标。
     */
    interface FileTarget extends FileConsumer {
        File getTempFile();
        /**
         * Returns a boolean verdict on the given file; the criteria are left to implementations.
         */
        boolean checkFile(File file);
        File getOutputFile();
        void setOutputFile(File outputFile);
    }

    /**
     * 文件消费者。
     */
    interface FileConsumer {
        void consume(File file);
    }

    /**
     * 帧写入者。
     */
    interface FrameWriter {
        void writeFrame(byte[] frame, int length);
    }

    /**
     * Add/remove pair for frame writers; duplicate or missing writers are left to implementations.
     */
    interface FrameWriterRegistry {
        void addWriter(FrameWriter writer);
        void removeWriter(FrameWriter writer);
    }

    /**
     * 可订阅 PCM 的模块。
     */
    interface FrameSink {
        /**
         * Gives the sink the registry it was added to, so it can later remove itself.
         */
        void onAttach(SinkRegistry registry);
        void onFrame(byte[] frame, int length);
    }

    interface SinkRegistry {
        void addSink(FrameSink sink);
        void removeSink(FrameSink sink);
    }
}
