/*
 * Strips privacy-flagged request parameters or headers for a URL, using the filter in
 * NetRequestManager's config. The receiver comes back as is when it is null, filtering is off, no
 * filter exists, or the URL isn't flagged; otherwise a new map in the original key order is
 * returned.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.NetRequestManager

internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) {
        return this
    }
    if (!NetRequestManager.get().isPrivacyEnabled) {
        // 如果不开启过滤，直接原样返回
        return this
    }
    val netConfig = NetRequestManager.get().netConfig
    val privacyFilter = netConfig?.privacyFilter
    // The URL check gates the per-key checks: for a flagged URL where only key a is private, {a,
    // b} becomes {b}.
    if ((privacyFilter != null) && privacyFilter.isPrivacyParam(url)) {
        val realParams = LinkedHashMap<String, Any?>()
        for ((key, value) in this) {
            if (!privacyFilter.isPrivacyParam(key, url)) {
                realParams[key] = value
            }
        }
        return realParams
    }
    return this
}

internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    if (this == null) {
        return this
    }
    if (!NetRequestManager.get().isPrivacyEnabled) {
        // 如果不开启过滤，直接原样返回
        return this
    }
    val netConfig = NetRequestManager.get().netConfig
    val privacyFilter = netConfig?.privacyFilter
    // Comparing to true treats a missing filter as nothing to strip.
    if (privacyFilter?.isPrivacyHeader(url) == true) {
        val realHeaders = LinkedHashMap<String, Any?>()
        for ((key, value) in this) {
            if (!privacyFilter.isPrivacyHeader(key, url)) {
                realHeaders[key] = value
            }
        }
        return realHeaders
    }
    return this
}
