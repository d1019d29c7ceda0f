/*
 * The two request methods; HttpRpcClient sends a body only for POST.
 */
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET,
    POST
}
