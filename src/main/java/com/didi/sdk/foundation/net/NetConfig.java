package com.didi.sdk.foundation.net;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Settings of the net layer: the default base url for requests that only name a path, the common params every
 * request carries unless it opts out, and the privacy filter.
 */
public class NetConfig {
    private final String baseUrl;
    private final PrivacyFilter privacyFilter;
    private final Supplier<Map<String, Object>> commonParams;

    public NetConfig(String baseUrl, PrivacyFilter privacyFilter, Supplier<Map<String, Object>> commonParams) {
        this.baseUrl = baseUrl;
        this.privacyFilter = privacyFilter;
        this.commonParams = commonParams;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public PrivacyFilter getPrivacyFilter() {
        return privacyFilter;
    }

    public Map<String, Object> getCommonParams() {
        return commonParams == null ? Collections.emptyMap() : commonParams.get();
    }

    /** Which urls carry privacy params/headers, and which keys those are. */
    public interface PrivacyFilter {
        boolean isPrivacyParam(String url);

        boolean isPrivacyParam(String key, String url);

        boolean isPrivacyHeader(String url);

        boolean isPrivacyHeader(String key, String url);
    }
}
