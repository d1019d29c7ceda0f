/*
 * Builds the PCM recorder; the config argument is not read, so each call returns a new
 * PcmRecorderImpl with default settings.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.AudioRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl;

class RecorderFactory {

    PcmRecorder createRecorder(AudioRecorder config) {
        return new PcmRecorderImpl();
    }
}
