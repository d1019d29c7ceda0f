/*
 * Maps an integer host code to an EnvUrl implementation, creating a new instance on each call.
 */
package com.didi.payment.base.env;

/**
 * @Description URL 工厂类，未知的 host 返回 null
 */

public class EnvUrlFactory {
    public static EnvUrl create(int host) {
        EnvUrl envUrl;

        switch (host) {
            case 0:
                envUrl = new NetCarEnvUrl();
                break;
            case 1:
                envUrl = new WebWalletEnvUrl();
                break;
            case 2:
                envUrl = new NullEnvUrl();
                break;
            default:
                // Codes other than 0, 1 and 2 give null, so calling a getter on that result throws
                // NullPointerException.
                envUrl = null;
                break;
        }

        return envUrl;
    }
}
