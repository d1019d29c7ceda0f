/*
 * Voice callback taking an int and a string, with int constants 1 and 2.
 */
package com.didi.map.sdk.sharetrack.listener;

public interface VoiceListener {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    void onVoice(int i, String str);
}
