/*
 * Holds the host URLs and path prefixes that request URLs are built from. Hosts have no trailing
 * slash, and every path starts with one.
 */
package com.kf.universal.base.http.constant;

public class UrlConstants {

    public static final String WALLET_PATH   = "/web_wallet/passenger/pay";
    public static final String PAY_HOST      = "https://pay.payservice.example";            //支付域名
    public static final String COMMON_HOST   = "https://common.payservice.example";         //通用API域名
    public static final String PAY_API_PATH  = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH   = "/gulfstream/pay/v1/client/";

}
