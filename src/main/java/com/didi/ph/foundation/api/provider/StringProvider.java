/*
 * Declares a single-method source of a string value.
 */
package com.didi.ph.foundation.api.provider;

/**
 * 字符串提供器
 */
public interface StringProvider {
    String getValue();
}
