/* Stand-in for DiDi's SPI annotation used by the analytics (Omega) wrappers: marks a provider of the given service. */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OmegaAuto {
    Class<?> service();
}
