/*
 * Wraps an optional tracking SDK through reflection: the constructor looks its class up by name
 * once, and each method calls a method on it by name only when that lookup succeeded. If the class
 * is missing, the tracking calls do nothing and getOmegaId returns an empty string.
 */
package com.didichuxing.upgrade.track;

import com.didichuxing.upgrade.common.ReflectUtils;

import java.util.Map;

public class OmegaTracker {

    private Class<?> omegaClass;

    private OmegaTracker() {
        try {
            omegaClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static OmegaTracker getInstance() {
        return Holder.INSTANCE;
    }

    public void trackEvent(String id) {
        if (omegaClass != null) {
            ReflectUtils.invoke(omegaClass, "trackEvent", new Class[]{String.class}, new Object[]{id});
        }
    }

    public void trackEvent(String id, Map<String, Object> map) {
        if (omegaClass != null) {
            ReflectUtils.invoke(omegaClass, "trackEvent", new Class[]{String.class, Map.class}, new Object[]{id, map});
        }
    }

    public String getOmegaId() {
        if (omegaClass != null) {
            return (String) ReflectUtils.invoke(omegaClass, "getOmegaId", null, null);
        }
        return "";
    }

    /**
     * Defers building the instance until getInstance first runs; the JVM's class initialization
     * makes that happen once.
     */
    private static class Holder {
        public static final OmegaTracker INSTANCE = new OmegaTracker();
    }
}
