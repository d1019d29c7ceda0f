/*
 * Push-link contract: isAvailable reports readiness, and send hands over one LongConnMessage.
 */
package com.didi.map.sdk.sharetrack.connection;

import com.didi.map.sdk.sharetrack.entity.LongConnMessage;

public interface LongConnection {
    boolean isAvailable();

    void send(LongConnMessage message);
}
