package com.didi.payment.sign.sdk.open.param;

/** Parameters of a sign (password-free payment) request. */
public class SignParam {
}
