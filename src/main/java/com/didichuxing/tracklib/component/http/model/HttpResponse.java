/*
 * Holds a response's raw bytes and a timestamp, both fixed at construction. The message is
 * optional and stays null until setMessage is called.
 */
package com.didichuxing.tracklib.component.http.model;

public class HttpResponse {
    private String message;
    private byte[] data;
    private long timestamp;

    public HttpResponse(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
