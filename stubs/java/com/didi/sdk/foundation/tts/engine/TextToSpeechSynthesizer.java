/* Stand-in for the text-to-speech engine (speech synthesizer): there is no engine here, so nothing is spoken and play() reports it did not start. */
package com.didi.sdk.foundation.tts.engine;

import android.content.Context;

import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback;

public class TextToSpeechSynthesizer {

    public TextToSpeechSynthesizer(Context context) {
    }

    public void setTaskLifecycleListener(TtsTaskLifecycleCallback callback) {
    }

    public boolean play(String text, int taskId, TtsPlayer.Listener listener) {
        return false;
    }

    public int cancel(int taskId) {
        return 0;
    }

    public void release() {
    }
}
