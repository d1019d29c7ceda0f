/* Stand-in for the map SDK's certificate pinning of its https clients: no pinned certificates are known here, so the client is built as it is. */
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public final class CertificateEncryption {

    private CertificateEncryption() {
    }

    public static HttpRpcClient.Builder configure(HttpRpcClient.Builder builder) {
        return builder;
    }
}
