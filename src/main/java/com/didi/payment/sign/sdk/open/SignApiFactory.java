package com.didi.payment.sign.sdk.open;

/** Hands out the one sign api. */
public final class SignApiFactory {
    private static final ISignApi SIGN_API = new ISignApi() {
    };

    private SignApiFactory() {
    }

    public static ISignApi getSignApi() {
        return SIGN_API;
    }
}
