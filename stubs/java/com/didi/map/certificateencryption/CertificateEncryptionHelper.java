/* Stand-in for the map SDK's certificate pinning (server certificate check): no pinned map server here, so the client is used as it is. */
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public class CertificateEncryptionHelper {
    public static HttpRpcClient.Builder wrap(HttpRpcClient.Builder builder) {
        return builder;
    }
}
