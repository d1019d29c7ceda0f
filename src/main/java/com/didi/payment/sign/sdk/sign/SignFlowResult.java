package com.didi.payment.sign.sdk.sign;

/** The outcome of a sign flow shown on the sign page. */
public class SignFlowResult {
}
