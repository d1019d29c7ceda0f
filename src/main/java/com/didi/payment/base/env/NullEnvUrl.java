/*
 * Returns null from every getter, so code using these URLs must handle null rather than a default
 * address.
 */
package com.didi.payment.base.env;

/**
 * @Description 空 URL
 */

public class NullEnvUrl implements EnvUrl {

    @Override
    public String getHostUrl() {
        return null;
    }

    @Override
    public String getWebWalletUrl() {
        return null;
    }

    @Override
    public String getPayUrl() {
        return null;
    }

}
