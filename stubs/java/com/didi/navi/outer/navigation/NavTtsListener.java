/* Stand-in for the navigation engine's voice (TTS) callback: the engine never speaks here. Two generations of the
   engine API call it (textToSpeech/initTts and onSpeak/onTtsInit); a listener overrides the ones it takes. */
package com.didi.navi.outer.navigation;

public interface NavTtsListener {
    default void textToSpeech(NavTtsInfo ttsInfo) {
    }

    default void initTts() {
    }

    default void onTtsInit() {
    }

    default void onSpeak(NavTtsText text) {
    }
}
