package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * The envelope every server answer carries: {"errno":0,"errmsg":"..."}; response models extend it.
 */
public class BaseNetResponse implements Serializable {
    public int errno;
    public String errmsg;
    /** The transport failure behind a local error answer (none when the server answered). */
    private transient Throwable cause;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    public BaseNetResponse(int errno, String errmsg, Throwable cause) {
        this(errno, errmsg);
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }
}
