/* Stand-in for the device microphone capture (AudioRecord PCM reader): there is no microphone here, so starting never succeeds and no frame is produced. */
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import com.didi.sdk.audiorecorder.helper.recorder.AudioPipeline;
import com.didi.sdk.audiorecorder.helper.recorder.AudioProcessModule;

public class PcmRecorderImpl extends AudioProcessModule implements PcmRecorder {

    public static boolean DEBUG = false;

    @Override
    protected boolean performStart() {
        return false;
    }

    @Override
    protected void performStop() {
    }

    @Override
    public void setFrameConsumer(AudioPipeline.FrameConsumer consumer) {
    }
}
