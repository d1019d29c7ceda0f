/*
 * Common base of server replies, carrying errno and errmsg.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
