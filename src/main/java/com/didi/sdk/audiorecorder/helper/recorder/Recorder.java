/*
 * Public contract of a recorder with start, stop, cancel and release controls, plus the callback
 * types it reports through. Volume, state and lifecycle listeners are set directly on the
 * recorder; message, error, progress and frame sinks are grouped under Listeners. Callbacks carry
 * an int volume, whole seconds of duration, a RecordResult, or raw PCM bytes.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface Recorder {
    void start();

    void stop();

    void cancel();

    boolean isRecording();

    void setVolumeListener(VolumeListener listener);

    void setStateListener(StateListener listener);

    void setLifecycleListener(LifecycleListener listener);

    void release();

    /**
     * 进度回调
     */
    interface ProgressListener {
        /**
         * Elapsed recording time, in whole seconds.
         */
        void onProgress(int durationSeconds);
    }

    /**
     * 音量变化回调。
     */
    interface VolumeListener {
        void onVolume(int volume);
    }

    /**
     * 结果回调。
     */
    interface ResultListener {
        /**
         * Success and failure come through separate methods; failure carries only a text message.
         */
        void onResult(RecordResult result);

        void onFailure(String message);
    }

    /**
     * 消息回调（信息/警告）。
     */
    interface MessageListener {
        void onInfo(String message);
        void onWarning(String message);
    }

    /**
     * 错误回调。
     */
    interface ErrorListener {
        void onError(String message);
    }

    /**
     * 音频帧回调：实时拿到 PCM 数据。
     */
    interface FrameListener extends LifecycleListener {
        /**
         * Unlike FrameSink.onFrame, this passes an offset, so valid data is frame[offset] up to
         * offset + length; as a LifecycleListener it also gets start, stop, pause and finish
         * events.
         */
        void onFrame(byte[] frame, int offset, int length);
    }

    /**
     * 录音状态回调（是否正在录音）。
     */
    interface StateListener {
        void onState(boolean isRecording);
    }

    interface LifecycleListener {
        void onStart();

        void onStop();

        void onPause();

        void onFinish();
    }

    interface SimpleListener {
        void onEvent();
    }

    /**
     * 监听器容器：用于批量注册监听。
     */
    interface Listeners {
        /**
         * Collects the secondary listeners so they can be set in one place rather than on Recorder
         * itself.
         */
        void setMessageListener(MessageListener listener);
        void setErrorListener(ErrorListener listener);
        void setProgressListener(ProgressListener listener);
        void setFrameSink(AudioPipeline.FrameSink sink);
    }
}
