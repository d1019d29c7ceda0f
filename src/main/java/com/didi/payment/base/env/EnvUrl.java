/*
 * Supplies the host, web wallet and pay base URLs for one environment.
 */
package com.didi.payment.base.env;

/**
 * @Description URL接口，根据不同环境有不同的URL
 */

public interface EnvUrl {

    public String getHostUrl();

    public String getWebWalletUrl();

    public String getPayUrl();
}
