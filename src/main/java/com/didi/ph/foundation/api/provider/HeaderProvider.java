package com.didi.ph.foundation.api.provider;

import java.util.Map;

/**
 * Http请求Header添加提供
 */
public interface HeaderProvider {
    /**
     * 提供Http公共Header
     *
     * @return <header key, header value> Map
     */
    Map<String, String> getHeaders();
}
