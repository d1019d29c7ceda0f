package com.didi.sdk.business.api.push;

/**
 * An API a business module hands to the push service.
 */
public interface PushApi {
}
