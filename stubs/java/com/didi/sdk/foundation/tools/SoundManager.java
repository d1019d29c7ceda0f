/* Stand-in for the app's sound player (audio output): keeps the last sound asked for; nothing is played. */
package com.didi.sdk.foundation.tools;

public class SoundManager {
    private static final SoundManager INSTANCE = new SoundManager();

    private volatile int lastSound;

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    /** Plays the sound of the given type (or raw resource id). */
    public void playSound(int sound) {
        lastSound = sound;
    }

    public int getLastSound() {
        return lastSound;
    }
}
