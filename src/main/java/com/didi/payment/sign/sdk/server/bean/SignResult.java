/*
 * Holds the error number and message of a sign answer.
 */
package com.didi.payment.sign.sdk.server.bean;

import java.io.Serializable;

/**
 * 签约接口的返回：errno 为 0 即成功。
 */
public class SignResult implements Serializable {
    public int errno;
    public String errmsg;
}
