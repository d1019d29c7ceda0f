package com.didi.sdk.business.api.push;

/**
 * A push listener whose type parameter is the message body it reads.
 */
public interface PushListener<T> {
}
