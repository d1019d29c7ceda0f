package com.didi.ph.serviceloader;

/**
 * The service's registered provider (META-INF/services), through the project's spi loader; null when none.
 */
public class ServiceLoader {

    public static <T> T load(Class<T> service) {
        return com.didichuxing.foundation.spi.ServiceLoader.load(service).get();
    }
}
