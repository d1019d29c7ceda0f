/*
 * Lazily creates and caches one instance per class through its no-argument constructor, even a
 * private one; destroy empties the cache so later calls build fresh instances.
 */
package com.sdk.address.util;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class SingletonHolder {
    private static final ConcurrentHashMap<Class, Object> INSTANCE_MAP = new ConcurrentHashMap();

    public static <T> T getInstance(Class<T> clazz) {
        Object intance = INSTANCE_MAP.get(clazz);
        if (intance != null) {
            return (T) intance;
        }
        // The second lookup under the class lock means concurrent first callers build only one
        // instance.
        synchronized (clazz) {
            intance = INSTANCE_MAP.get(clazz);
            if (intance != null) {
                return (T) intance;
            }
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor(new Class[0]);
                constructor.setAccessible(true);
                intance = constructor.newInstance(new Object[0]);
                INSTANCE_MAP.put(clazz, intance);
            } catch (Exception e) {
            }
            // A failed construction returns null and caches nothing, so the next call tries again.
            return (T) intance;
        }
    }

    public static void destroy() {
        INSTANCE_MAP.clear();
    }
}
