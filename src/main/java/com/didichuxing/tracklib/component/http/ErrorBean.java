/*
 * Holds an error number and message; toString prints both, and a null message appears as null.
 */
package com.didichuxing.tracklib.component.http;

/**
 * Failure of a track request.
 */
public class ErrorBean {
    public int errNo;
    public String errMsg;

    public ErrorBean(int errNo, String errMsg) {
        this.errNo = errNo;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "ErrorBean{errNo=" + errNo + ", errMsg=" + errMsg + "}";
    }
}
