/*
 * GET and POST of raw bytes to a path, with failures thrown as exceptions.
 */
package com.didi.hawiinav.route;

public interface HttpClient {
    byte[] get(String path) throws Exception;
    byte[] post(String path, byte[] body) throws Exception;
}
