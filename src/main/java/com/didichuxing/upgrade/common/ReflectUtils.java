package com.didichuxing.upgrade.common;

import java.lang.reflect.Method;

public class ReflectUtils {

    /** Calls a static method by name; null when it is absent or fails. */
    public static Object invoke(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = clazz.getMethod(methodName, parameterTypes);
            return method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
