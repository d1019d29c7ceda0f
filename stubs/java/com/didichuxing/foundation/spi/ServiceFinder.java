/* Stand-in for DiDi's SPI lookup as the push notification asks it: the providers of an interface, as ServiceLoader finds them. */
package com.didichuxing.foundation.spi;

public final class ServiceFinder {
    private ServiceFinder() {
    }

    public static <S> ServiceLoader<S> getService(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
