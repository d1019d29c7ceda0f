/*
 * Caches one object per class for the whole process in a static map. removeInstance and
 * clearInstances drop entries so that the next getInstance builds a new object.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class SingletonCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    // Returns the cached instance of the class, creating it through its no-arg constructor on first use; null if that fails.
    public static <T> T getInstance(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance != null) {
            return (T) instance;
        }

        // Locks on the Class object and checks the map again, so two threads that miss the fast
        // path still create only one instance.
        synchronized (clazz) {
            instance = instances.get(clazz);
            if (instance != null) {
                return (T) instance;
            }
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);

                instance = constructor.newInstance();
                instances.put(clazz, instance);
            } catch (Exception ignore) {}
            return (T) instance;
        }
    }
    public static void removeInstance(Class<?> clazz) {
        // Objects already handed out stay with their holders; only later lookups get a new one.
        instances.remove(clazz);
    }
    public static void clearInstances() {
        instances.clear();
    }

}
