/*
 * Reports a connection failure by checking only the direct cause's text for ConnectException,
 * SocketTimeoutException or UnknownHostException; t itself is not inspected, so a bare
 * ConnectException with no cause returns false.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {

    public static boolean isConnectError(Throwable t) {

        if (t == null) {
            return false;
        }

        Throwable cause = t.getCause();

        if (cause != null) {
            String msg = cause.toString();

            if (!TextUtils.isEmpty(msg)) {
                if (msg.contains("ConnectException")) {
                    return true;
                } else if (msg.contains("SocketTimeoutException")) {
                    return true;
                } else if (msg.contains("UnknownHostException")) {
                    return true;
                }
            }
        }

        return false;
    }

}
