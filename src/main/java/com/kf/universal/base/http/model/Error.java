/*
 * Plain holder of a numeric code and a message, both public and mutable.
 */
package com.kf.universal.base.http.model;

/**
 * 请求失败：错误码与提示。
 */
public class Error {
    public int code;
    public String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
