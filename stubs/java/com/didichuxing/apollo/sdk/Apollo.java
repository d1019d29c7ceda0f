/* Stand-in for the Apollo remote toggles SDK (toggles server): toggles live in a local table that is empty
 * unless a test sets one; an unknown toggle is off with default parameters. */
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.ToggleObserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Apollo {
    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final Set<ToggleObserver> OBSERVERS = new CopyOnWriteArraySet<>();

    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultValue) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(name, defaultValue, null);
    }

    /** The toggles server's answer for {@code name}, as a test sets it. */
    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        TOGGLES.put(name, new Toggle(name, allow, params));
    }

    public static void addObserver(ToggleObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void removeObserver(ToggleObserver observer) {
        OBSERVERS.remove(observer);
    }
}
