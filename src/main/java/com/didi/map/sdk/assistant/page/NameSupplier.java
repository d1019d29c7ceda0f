/*
 * Single-method contract that returns a name string through getName.
 */
package com.didi.map.sdk.assistant.page;

public interface NameSupplier {
    String getName();
}
