/*
 * Returns the same fixed URL, ending in a web_wallet path segment, from every getter, unlike
 * NetCarEnvUrl, whose address has no path.
 */
package com.didi.payment.base.env;

/**
 * @Description 钱包环境 URL
 */

public class WebWalletEnvUrl implements EnvUrl {

    @Override
    public String getHostUrl() {
        return "https://pay.wallet.example/web_wallet";
    }

    @Override
    public String getWebWalletUrl() {
        return "https://pay.wallet.example/web_wallet";
    }

    @Override
    public String getPayUrl() {
        return "https://pay.wallet.example/web_wallet";
    }

}
