/*
 * Static HTTP helper that sends GET or binary POST requests and returns the raw response body as
 * bytes. init must run first, because post and get use the client it stores and would otherwise
 * hit a null httpService. Each request builds a fresh client from that client's builder, passed
 * through CertificateEncryptionHelper.wrap, and executes synchronously on the calling thread.
 * Failures are thrown to the caller, and a response without an entity gives null rather than an
 * empty array.
 */
package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class NetworkClient {
    private static HttpRpcClient httpService;
    /**
     * Volatile so a check on one thread sees an init done on another; callers can test it before
     * sending requests.
     */
    private static volatile boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Calling init again replaces the stored client with a new one built from the given context.
     */
    public static void init(Context context) {
        httpService = new RpcServiceFactory(context).getRpcService("http");
        initialized = true;
    }

    /**
     * The payload is sent as a binary body; the whole response content is read into a byte array.
     */
    public static byte[] post(String str, byte[] bArr) throws Exception {
        HttpRpcRequest.Builder requestBuilder = new HttpRpcRequest.Builder();
        requestBuilder.setUrl(str).setMethod(HttpMethod.POST, HttpBody.create(MimeType.BINARY, bArr));
        HttpRpcResponse httpResponse = com.didi.map.certificateencryption.CertificateEncryptionHelper.wrap(httpService.newBuilder()).build().newRpc(requestBuilder.build()).execute();
        return httpResponse.getEntity() != null ? new com.didichuxing.foundation.io.ByteArrayDeserializer().deserialize(httpResponse.getEntity().getContent()) : null;
    }

    /**
     * No request body is sent; the result is handled the same way as in post.
     */
    public static byte[] get(String str) throws Exception {
        HttpRpcRequest.Builder requestBuilder = new HttpRpcRequest.Builder();
        requestBuilder.setUrl(str).setMethod(HttpMethod.GET, null);
        HttpRpcResponse httpResponse = com.didi.map.certificateencryption.CertificateEncryptionHelper.wrap(httpService.newBuilder()).build().newRpc(requestBuilder.build()).execute();
        return httpResponse.getEntity() != null ? new com.didichuxing.foundation.io.ByteArrayDeserializer().deserialize(httpResponse.getEntity().getContent()) : null;
    }
}
