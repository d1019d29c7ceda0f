/*
 * Result codes for a sign attempt, following the SignCallback convention: zero is success, one
 * means the request was accepted and the outcome is pending, and every negative value is an
 * SDK-side error, ranging from unknown and network failures through polling timeout to server and
 * risk-control rejection.
 */
package com.didi.payment.sign.sdk.open.constant;

public class SignResultCodes {

    /**
     *  签约成功
     */
    public static final int success = 0;

    /**
     *  签约请求成功
     */
    public static final int waiting = 1;

    /**
     *  未知错误
     */
    public static final int errorUnknown = -1;

    /**
     *  网络错误
     */
    public static final int errorNetwork = -2;

    /**
     *  服务器错误
     */
    public static final int errorServer = -3;

    /**
     *  三方绑定接口请求参数错误
     */
    public static final int errorParam = -4;

    /**
     *  输入第三方账号密码无效
     */
    public static final int errorPassword = -5;

    /**
     *  轮询超时
     */
    public static final int errorTimeout = -6;

    /**
     *  微信/支付宝授权失败
     */
    public static final int errorLogin = -7;

    /**
     *  服务器拒绝此次请求
     */
    public static final int errorRejected = -8;

    /**
     *  风控拒绝此次请求
     */
    public static final int errorRiskControl = -9;

}
