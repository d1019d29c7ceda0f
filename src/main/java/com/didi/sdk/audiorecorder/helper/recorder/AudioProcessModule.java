/*
 * Base class for recording modules that makes start and stop idempotent and serialised, and leaves
 * the real work to subclasses. start runs performStart only while stopped and records its boolean
 * result as the started flag; stop runs performStop only while started. It also holds the volume
 * and state listeners, and subclasses report volume through notifyVolume.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl;
import com.didi.sdk.audiorecorder.utils.AudioLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AudioProcessModule：
 * - 统一处理 start/stop 的幂等性
 * - 对外暴露 Module 接口
 */
public abstract class AudioProcessModule implements AudioPipeline.Module, AudioPipeline.VolumeSource {
    /**
     * Built once at construction from this object's string form, so every log line names the
     * instance.
     */
    private final String tag = "AudioProcessModule(" + this + ") -> ";

    private AtomicBoolean started = new AtomicBoolean(false);

    // Volume listener
    private Recorder.VolumeListener volumeListener;

    // State listener
    protected Recorder.StateListener stateListener;

    @Override
    public final synchronized void start() {
        AudioLog.log(tag + "start -> mIsStarted = " + started.get());
        if (!started.get()) {
            AudioLog.log(tag + "start -> performStart");
            // A false result leaves the module stopped, so a later start call tries again.
            boolean result = performStart();
            AudioLog.log(tag + "start -> performStart2");
            started.set(result);
            AudioLog.log(tag + "start -> mIsStarted = " + started.get());
        }
    }

    @Override
    public final synchronized void stop() {
        AudioLog.log(tag + "stop -> mIsStarted = " + started.get());
        if (started.get()) {
            // The flag is cleared before performStop runs, so the module reads as stopped even if
            // performStop throws.
            started.set(false);
            AudioLog.log(tag + "stop -> mIsStarted = " + started.get());
            AudioLog.log(tag + "stop -> performStop");
            performStop();
            AudioLog.log(tag + "stop -> performStop2");
        }
    }

    @Override
    public final synchronized boolean isStarted() {
        boolean started = this.started.get();

        if (PcmRecorderImpl.DEBUG) {
            AudioLog.log(tag + "isStarted: " + started);
        }

        return started;
    }

    protected abstract boolean performStart();

    protected abstract void performStop();

    @Override
    public final void setVolumeListener(Recorder.VolumeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * Stored for subclasses; nothing in this class calls it.
     */
    public final void setStateListener(Recorder.StateListener listener) {
        this.stateListener = listener;
    }

    protected void notifyVolume(int volume) {
        // Reads the field once, so a listener cleared between the null check and the call cannot
        // cause a NullPointerException.
        Recorder.VolumeListener listener = volumeListener;
        if (listener != null) {
            listener.onVolume(volume);
        }
    }
}
