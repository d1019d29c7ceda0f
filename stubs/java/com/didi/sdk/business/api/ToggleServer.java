/* Stand-in for the remote toggles (Apollo) server: answers no toggle for a namespace, so every toggle reads as not allowed. */
package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

class ToggleServer {

    static Map<String, ToggleServiceProvider.Toggle> fetch(String baseUrl, String namespace, Map<String, Object> extra) {
        return new HashMap<>();
    }
}
