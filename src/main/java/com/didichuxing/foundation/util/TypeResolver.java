package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the type argument that an object's class gives its generic supertype, e.g. {@code Foo} for a
 * {@code class FooListener implements PushListener<Foo>}.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The first type argument of the generic superclass or interface of {@code object}'s class, else Object. */
    public static Type resolveGenericType(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
