/*
 * Holds the tracking config and a shared map of global parameters. trackEvent merges a snapshot of
 * the globals with the event's own parameters and hands the result, with the configured Omega
 * host, to OmegaUploader. Nothing is sent until init has supplied a config.
 */
package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点管理：保存配置和全局参数，事件带上全局参数后上报
 */
public class TrackManager {

    private static final TrackManager INSTANCE = new TrackManager();

    private TrackConfig mConfig;
    private final Map<String, Object> mGlobalParams = new HashMap<>();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void init(TrackConfig config) {
        mConfig = config;
    }

    public TrackConfig getConfig() {
        return mConfig;
    }

    public synchronized void putGlobalParam(String key, Object value) {
        mGlobalParams.put(key, value);
    }

    public synchronized Map<String, Object> getGlobalParams() {
        // Returns a copy, so callers and trackEvent can add to it without changing the shared
        // parameters.
        return new HashMap<>(mGlobalParams);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        if (mConfig == null || eventId == null) {
            return;
        }
        Map<String, Object> all = getGlobalParams();
        if (params != null) {
            // Event parameters go in last, so they override a global with the same key. For
            // example, global city=1 plus event city=2 sends city=2.
            all.putAll(params);
        }
        OmegaUploader.upload(mConfig.getOmegaHost(), eventId, all);
    }
}
