package com.didi.safety.god.http;

import java.util.Map;

/** The host's hooks into the capture flow's http side: page enabled/visible state and extra request params. */
public interface SafetyCallback {
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void addParams(Map<String, Object> params);
}
