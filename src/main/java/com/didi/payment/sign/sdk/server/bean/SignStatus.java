/*
 * Gson-mapped answer of the sign status query; isSigned reads the nested status.
 */
package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 签约状态查询的返回：errno 为 0 即请求成功，data 里是服务端的签约状态。
 */
public class SignStatus implements Serializable {
    /** 服务端签约状态：已签约 */
    public static final int SIGNED = 1;

    public int errno;
    public String errmsg;
    public Data data;

    /** 服务端是否已签约 */
    public boolean isSigned() {
        // A missing data object, or any status other than 1, counts as not signed.
        return data != null && data.signStatus == SIGNED;
    }

    public static class Data implements Serializable {
        /**
         * Maps the JSON key sign_status.
         */
        @SerializedName("sign_status")
        public int signStatus;
    }
}
