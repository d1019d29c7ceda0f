/*
 * Shared status codes: zero for success and three numbered failures for bad parameters, network
 * errors and a failed bind.
 */
package com.didi.payment.sign.sdk.constant;

public class SignCodes {

    public static class Common {
        public static final int success = 0;
        /**
         *  参数错误
         */
        public static final int invalidParam = 101;

        /**
         *  网络请求错误
         */
        public static final int networkError = 10006;


        /**
         *  绑定失败
         */
        public static final int bindFailed = 10608;
    }
}
