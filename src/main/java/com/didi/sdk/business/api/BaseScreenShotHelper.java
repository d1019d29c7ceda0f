package com.didi.sdk.business.api;

/**
 * Base of the helpers that prepare a screenshot for sharing (size limit, saving to a file).
 */
public abstract class BaseScreenShotHelper {
}
