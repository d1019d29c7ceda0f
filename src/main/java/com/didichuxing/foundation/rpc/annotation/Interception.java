package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;

/** Interceptors (no-arg classes) every call of an rpc service goes through. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Interception {
    Class<? extends HttpRpcInterceptor>[] value();
}
