/*
 * Channel ids for the password-free payment channels, with a membership test.
 */
package com.didi.payment.sign.sdk.open.constant;

public class SignChannels {


    /**
     *  微信免密支付
     */
    public static final int wechatChannel = 133;


    /**
     *  支付宝免密支付
     */
    public static final int alipayChannel = 134;

    /**
     *  银联免密支付
     */
    public static final int unionChannel = 183;

    /**
     *  银行卡免密支付
     */
    public static final int cardChannel = 408;

    /**
     *  qq钱包
     */
    public static final int qqChannel = 194;

    /**
     * True only for the five ids declared above; for example 134 (Alipay) gives true, while 0 or
     * any unlisted id falls through to false.
     */
    public static boolean isSignChannel(int channelId) {
        if (channelId == alipayChannel
                || channelId == wechatChannel
                || channelId == unionChannel
                || channelId == cardChannel
                || channelId == qqChannel) {
            return true;
        }
        return false;
    }

}
