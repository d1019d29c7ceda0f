/* Stand-in for DiDi's SPI loader (com.didichuxing.foundation.spi): finds the providers listed in
   META-INF/services/<interface FQN> through java.util.ServiceLoader and keeps one instance per provider class. */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        Iterator<S> it = java.util.ServiceLoader.load(service, service.getClassLoader()).iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    break;
                }
                S provider = it.next();
                Object shared = INSTANCES.putIfAbsent(provider.getClass(), provider);
                providers.add(shared == null ? provider : service.cast(shared));
            } catch (ServiceConfigurationError e) {
                System.err.println("ServiceLoader: " + e.getMessage());
            }
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    /** The first provider, or null when none is listed. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    /** The provider whose {@link ServiceProvider#alias()} is the given one, or null. */
    public S get(String alias) {
        for (S provider : providers) {
            ServiceProvider annotation = provider.getClass().getAnnotation(ServiceProvider.class);
            if (annotation != null && annotation.alias().equals(alias)) {
                return provider;
            }
        }
        return null;
    }
}
