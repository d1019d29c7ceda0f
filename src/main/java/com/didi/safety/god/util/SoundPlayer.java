/*
 * Singleton owning at most one MediaPlayer. play first releases any current player, then creates
 * and starts one from a raw resource, so a new prompt cuts off the previous one. All methods
 * synchronize on the instance, so calls from different threads don't interleave.
 */
package com.didi.safety.god.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.didichuxing.dfbasesdk.AppContextHolder;

/** Plays the capture pages' voice prompts (raw resources), one at a time. */
public final class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private MediaPlayer player;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(int resId) {
        // Releasing first keeps only one player alive at a time.
        stop();
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return;
        }
        try {
            // create returns null when the resource can't be prepared; then nothing plays and the
            // field stays null.
            player = MediaPlayer.create(context, resId);
            if (player != null) {
                player.start();
            }
        } catch (RuntimeException e) {
            DebugLog.logException(e);
            player = null;
        }
    }

    public synchronized void stop() {
        release();
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
