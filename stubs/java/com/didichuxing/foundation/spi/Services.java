/* Stand-in for DiDi's SPI lookup as the third-party push asks it: the providers of an interface, as ServiceLoader finds them. */
package com.didichuxing.foundation.spi;

public final class Services {
    private Services() {
    }

    public static <S> ServiceLoader<S> find(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
