/* Stand-in for the DiDi push SDK's long connection: its state and the info of the current link. */
package com.didi.sdk.push;

import java.util.HashMap;
import java.util.Map;

public final class PushConnection {
    public static final int DISCONNECTED = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;

    int state = DISCONNECTED;
    ConnectionInfo connectionInfo;

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == CONNECTED;
    }

    /** Info of the current link, null while not connected. */
    public ConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public static final class ConnectionInfo {
        /** Push id parameters the app uploads for this link. */
        private final Map<String, Object> params = new HashMap<>();

        public Map<String, Object> getParams() {
            return params;
        }
    }
}
