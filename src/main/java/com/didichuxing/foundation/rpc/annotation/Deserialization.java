package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.didichuxing.foundation.serialization.Deserializer;

/** Deserializer of the answer of an rpc method (built with the callback's type if it takes a Type). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Deserialization {
    Class<? extends Deserializer> value();
}
