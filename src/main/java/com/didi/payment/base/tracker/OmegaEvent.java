/*
 * Collects key-value parameters for one Omega event and reports them with send. Each put method
 * returns the same instance, so chained calls build up one shared map.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didi.payment.base.log.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Omega事件，组装参数并上报
 */
public class OmegaEvent {

    private String eventId;

    private Map<String, Object> params = new HashMap<>();


    protected OmegaEvent(String eventId) {
        this.eventId = eventId;
    }

    public OmegaEvent putPmn(String pmn) {
        return put("pmn", pmn);
    }

    public OmegaEvent putSe(String se) {
        return put("se", se);
    }

    public OmegaEvent put(String key, Object value) {
        // A null key or value is silently dropped, and a repeated key overwrites the earlier
        // value.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public OmegaEvent put(String key, boolean value) {
        // Booleans are stored as integers, so put("x", true) stores 1 and false stores 0.
        params.put(key, value ? 1 : 0);
        return this;
    }

    public OmegaEvent putAll(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }


    public void send() {
        // A null or empty event id sends nothing.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A missing Omega init is only logged, and the event is still passed to trackEvent.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log("PayBase", "PayTracker", "Omega not init.");
        }
        OmegaSDK.trackEvent(eventId, params);
    }

}
