/*
 * Returns one fixed base URL from every getter, so host, web wallet and pay requests all go to the
 * same address.
 */
package com.didi.payment.base.env;

/**
 * @Description 网约车环境 URL
 */

public class NetCarEnvUrl implements EnvUrl {

    @Override
    public String getHostUrl() {
        return "https://pay.netcar.example";
    }

    @Override
    public String getWebWalletUrl() {
        return "https://pay.netcar.example";
    }

    @Override
    public String getPayUrl() {
        return "https://pay.netcar.example";
    }
}
