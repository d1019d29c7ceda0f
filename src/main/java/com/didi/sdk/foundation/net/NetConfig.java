package com.didi.sdk.foundation.net;

/**
 * Settings of the net layer: the default base url for requests that only name a path, and the privacy filter.
 */
public class NetConfig {
    private final String baseUrl;
    private final PrivacyFilter privacyFilter;

    public NetConfig(String baseUrl, PrivacyFilter privacyFilter) {
        this.baseUrl = baseUrl;
        this.privacyFilter = privacyFilter;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public PrivacyFilter getPrivacyFilter() {
        return privacyFilter;
    }

    /** Which urls carry privacy params/headers, and which keys those are. */
    public interface PrivacyFilter {
        boolean isPrivacyParam(String url);

        boolean isPrivacyParam(String key, String url);

        boolean isPrivacyHeader(String url);

        boolean isPrivacyHeader(String key, String url);
    }
}
