/*
 * Groups the listener types a recorder reports to: start, resume, pause and stop transitions,
 * error codes, and each elapsed-duration tick.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

/**
 * 录音机的回调
 */
public interface AudioRecorder {

    interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    interface OnErrorListener {
        void onError(int errCode);
    }

    interface DurationChangedListener {
        void onTimeTick(int duration);
    }
}
