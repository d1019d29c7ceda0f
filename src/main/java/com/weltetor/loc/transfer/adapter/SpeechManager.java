/*
 * Process-wide facade that forwards each call to an Engine looked up once through the service
 * loader. The nested holder class builds the single instance on the first getInstance call. Each
 * public method then reads the engine, returns doing nothing if it is null, and otherwise passes
 * its arguments straight through. The engine reference is the only state kept.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public class SpeechManager {
    /**
     * Int codes a caller can pass to start or stop; this class never reads them and only forwards
     * whatever int it gets.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    /**
     * These two repeat the values of CODE_1 and CODE_2, so an engine receiving the int cannot tell
     * which constant the caller used.
     */
    public static final int CODE_1_ALT = 1;
    public static final int CODE_2_ALT = 2;


    private static volatile SpeechManager instance;
    /**
     * Assigned only in the constructor, so a null lookup result lasts for the singleton's whole
     * life and turns every forwarding method into a no-op.
     */
    private Engine engine = null;

    private SpeechManager() {
        // Engine implementation is resolved through the foundation service loader
        engine = com.didichuxing.foundation.spi.ServiceLoader.load(Engine.class)
                .get();
    }

    public static SpeechManager getInstance() {
        // Reading Holder.INSTANCE triggers that class's initialisation, which the JVM runs once
        // and thread-safely, so the engine lookup happens on first use without explicit locking.
        return Holder.INSTANCE;
    }

    private Engine getEngine() {
        return engine;
    }

    public void start(int code, Map<String, String> param) {
        Engine e = getEngine();
        // Without an engine the call is dropped silently; nothing is queued or retried later.
        if (null == e) {
            return;
        }
        e.start(code, param);
    }


    public void stop(int code, Map<String, String> param) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.stop(code, param);
    }

    public void register(EventCallback callback) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.register(callback);
    }

    public void unregister(EventCallback callback) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.unregister(callback);
    }

    public void register(SessionListener callback) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.register(callback);
    }

    public void unregister(SessionListener callback) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.unregister(callback);
    }

    public void start() {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.start();
    }

    public void stop() {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.stop();
    }
    public void start(int code) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.start(code);
    }

    public void register(ResultListener callback) {
        Engine e = getEngine();
        if (null == e) {
            return;
        }
        e.register(callback);
    }


    private static class Holder {
        static final SpeechManager INSTANCE = new SpeechManager();
    }
}
