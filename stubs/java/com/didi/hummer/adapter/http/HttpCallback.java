/* Stand-in for the Hummer JS engine: the callback a JS page's request answers to. */
package com.didi.hummer.adapter.http;

public interface HttpCallback<T> {
}
