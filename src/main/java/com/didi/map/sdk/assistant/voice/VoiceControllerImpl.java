/*
 * Maps each VoiceController call one-to-one onto the given speech engine, passing the stored
 * Context to the calls that start wake-word watching or recognition. pause stops only the
 * wake-word watch, while stop and unInit hand over to the engine's own stop and release.
 */
package com.didi.map.sdk.assistant.voice;

import android.content.Context;

/** The voice controller over the speech engine: wake-word watch, listening, pause and release. */
public class VoiceControllerImpl implements VoiceController {
    private final Context context;
    private final VoiceEngine engine;

    public VoiceControllerImpl(Context context, VoiceEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    @Override
    public void start() {
        engine.startWakeUp(context);
    }

    @Override
    public void startListening() {
        engine.startRecognize(context);
    }

    @Override
    public void pause() {
        engine.stopWakeUp();
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public void unInit() {
        engine.release();
    }
}
