package com.didi.safety.shannon.sdk.api;

/** The caller's receiver of a capture flow's result. */
public interface ShannonCallback {
}
