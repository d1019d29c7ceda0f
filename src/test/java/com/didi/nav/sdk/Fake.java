/*
 * Provides one dynamic proxy that stands in for whatever interfaces a test names. Each call not
 * declared by Object is logged in order and its arguments kept. Its return comes from a per-name
 * answer table or from a zero value. Answers and arguments are keyed by method name only, so
 * overloads share one answer and one lastArgs slot.
 */
package com.didi.nav.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A page/view of the tests: implements the given interfaces, records each call ("name" or "name:args") and
 * answers from {@link #answers} (SELF: itself) or with the type's default. */
public final class Fake implements InvocationHandler {
    /**
     * Compared by identity. An answer equal to SELF returns the proxy, which lets builder-style
     * methods chain.
     */
    public static final Object SELF = new Object();

    public final List<String> calls = new ArrayList<>();
    public final Map<String, Object> answers = new HashMap<>();
    /**
     * Keeps only the latest argument array per name. It is null for methods without parameters.
     */
    public final Map<String, Object[]> lastArgs = new HashMap<>();
    private final Object proxy;

    public Fake(Class<?>... types) {
        // The proxy uses Fake's class loader, so every interface must be visible to that loader.
        proxy = Proxy.newProxyInstance(Fake.class.getClassLoader(), types, this);
    }

    /**
     * Throws ClassCastException if type was not among the constructor's interfaces.
     */
    public <T> T as(Class<T> type) {
        return type.cast(proxy);
    }

    public Fake answer(String method, Object value) {
        answers.put(method, value);
        return this;
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            // These calls are neither logged nor answered from the table. equals compares
            // identity, hashCode is the identity hash, and toString gives "Fake".
            return name.equals("equals") ? self == args[0] : name.equals("hashCode") ? System.identityHashCode(self) : "Fake";
        }
        lastArgs.put(name, args);
        // Arguments are joined by Arrays.toString with the outer brackets stripped. For example,
        // foo(1, "a") is logged as foo:1, a, while a call without arguments is logged as its bare
        // name.
        calls.add(args == null ? name : name + ":" + Arrays.toString(args).replaceAll("^\\[|\\]$", ""));
        Object answer = answers.get(name);
        if (answer != null) {
            return answer == SELF ? proxy : answer;
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == long.class || type == float.class || type == double.class) {
            // Primitive returns need a boxed value of the exact type. The casts to Object keep the
            // nested ternary from promoting every branch to double.
            return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : type == float.class ? (Object) 0f : (Object) 0d;
        }
        return null;
    }
}
