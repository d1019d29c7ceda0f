package com.didi.sdk.foundation.net;

/**
 * A callback for requests whose answer nobody reads (tracking pings): it takes the response and errors and does nothing.
 */
public class DefaultNetCallback extends NetRequestCallbackAdapter<Object> {
}
