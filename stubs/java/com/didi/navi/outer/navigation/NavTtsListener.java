/* Stand-in for the navigation engine's voice (TTS) callback: the engine never speaks here. */
package com.didi.navi.outer.navigation;

public interface NavTtsListener {
    void textToSpeech(NavTtsInfo ttsInfo);

    void initTts();
}
