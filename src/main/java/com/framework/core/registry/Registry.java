/*
 * Provides one shared Registry through the holder-class idiom, so the instance is built on the
 * first getInstance call, and JVM class initialization makes that creation thread-safe.
 */
package com.framework.core.registry;

public class Registry {
    private Registry() {
    }

    public static Registry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String resolve(String key, String fallbackValue) {
        return fallbackValue;
    }

    public void register(ContextHolder contextHolder) {
    }

    private static class InstanceHolder {
        private static final Registry INSTANCE = new Registry();
    }
}
