/* Stand-in for DiDi's SPI annotation: marks a provider of the given interface(s); each one is listed in
   META-INF/services/<interface FQN> so that ServiceLoader finds it. */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value();

    String alias() default "";
}
