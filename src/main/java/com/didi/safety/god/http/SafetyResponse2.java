package com.didi.safety.god.http;

/**
 * Answer envelope of the safety server: {"code":100000,"message":"...","data":{...}}.
 * 100000 is success; other codes carry the rule texts in data.
 */
public class SafetyResponse2<T> {
    public int code;
    public String message;
    public T data;
}
