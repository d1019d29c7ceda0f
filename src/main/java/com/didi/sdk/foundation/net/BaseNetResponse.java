package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * The envelope every server answer carries: {"errno":0,"errmsg":"..."}; response models extend it.
 */
public class BaseNetResponse implements Serializable {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }
}
