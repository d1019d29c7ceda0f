/* Stand-in for the recorder's multi-process capture service (echo-cancel reference input): there is no recording process here, so the TTS reference data written to it is dropped. */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

public class MultiProcessAudioRecorder {

    private static final MultiProcessAudioRecorder INSTANCE = new MultiProcessAudioRecorder();

    public static MultiProcessAudioRecorder getInstance() {
        return INSTANCE;
    }

    public void doInit() {
    }

    public void deInit() {
    }

    public void clearData() {
    }

    public void writeData(byte[] data, int offset, int len) {
    }
}
