/*
 * Holds back hybrid messages that arrive while audio is recording. A listener registered with the
 * SPI tracks recording state. A message received during recording is stored, recording is paused,
 * and the message is delivered from the stop callback. On the next resume after such a deferral,
 * recording restarts. Both the activity's ON_DESTROY event and onDestroy unregister the listener.
 */
package com.didi.sdk.foundation.hybrid.customer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi;

import org.json.JSONObject;

public final class LifecycleHybridHandler extends KefuHybridHandler {

    private final AudioRecordStateListener audioRecordListener = new AudioRecordStateListener() {
        @Override
        public void onAudioRecordStart() {
            recording = true;
        }

        @Override
        public void onAudioRecordPause() {
            // Pause counts as a stop, so the pause that pauseRecord triggers also delivers the
            // stored message.
            onAudioRecordStop();
        }

        @Override
        public void onAudioRecordResume() {
            // Resume counts as a start, so messages that arrive after recording restarts are
            // deferred again.
            onAudioRecordStart();
        }

        @Override
        public void onAudioRecordStop() {
            recording = false;
            if (pendingRunnable != null) {
                pendingRunnable.run();
                // Cleared after running so a later stop does not deliver the same message twice.
                pendingRunnable = null;
            }
        }
    };

    /**
     * Seeded from the current SPI state, so a recording already running at construction still
     * defers messages.
     */
    private boolean recording = HybridSpiDepsApi.isRecording();

    private boolean hasPending;
    private Lifecycle lifecycle;
    private DestroyObserver destroyObserver;
    private Runnable pendingRunnable;

    public LifecycleHybridHandler(Callback callback, FragmentActivity activity) {
        super(callback, activity);
        HybridSpiDepsApi.registerRecordStateListener(audioRecordListener);
        lifecycle = activity.getLifecycle();
        lifecycle.addObserver(destroyObserver = new DestroyObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    HybridSpiDepsApi.unregisterRecordStateListener(audioRecordListener);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        HybridSpiDepsApi.unregisterRecordStateListener(audioRecordListener);
        lifecycle.removeObserver(destroyObserver);
        lifecycle = null;
        destroyObserver = null;
        super.onDestroy();
    }

    @Override
    public void receiveMessage(JSONObject jsonObject) {
        if (recording) {
            // deliver once recording stops
            hasPending = true;
            // Only one message is kept: a second message before the stop callback replaces an
            // undelivered first one.
            pendingRunnable = new PendingMessage(jsonObject);
            HybridSpiDepsApi.pauseRecord();
        } else {
            super.receiveMessage(jsonObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPending) {
            // Reset first so repeated onResume calls restart recording only once per deferral.
            hasPending = false;
            HybridSpiDepsApi.resumeRecord();
        }
    }

    private class PendingMessage implements Runnable {

        JSONObject message;

        PendingMessage(JSONObject message) {
            this.message = message;
        }

        @Override
        public void run() {
            // Calls the superclass directly so the message skips the recording check in this
            // class's override.
            LifecycleHybridHandler.super.receiveMessage(message);
        }
    }

    interface DestroyObserver extends LifecycleEventObserver {

    }
}
