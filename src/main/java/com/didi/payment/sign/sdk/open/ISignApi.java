package com.didi.payment.sign.sdk.open;

/** The password-free payment (sign) SDK's open api. */
public interface ISignApi {
}
