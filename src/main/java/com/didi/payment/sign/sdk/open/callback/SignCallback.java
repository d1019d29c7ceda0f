package com.didi.payment.sign.sdk.open.callback;

/**
 * One report channel: errno 0 means signed, a positive value is a business status, and a negative
 * value is an SDK error.
 */
public interface SignCallback {
    /**
     *
     * @param errno 错误码或状态码 >=0 表示业务状态码，状态为0时，为签约成功，无报错信息；errno <0 表示SDK内部错误码
     * @param message 错误信息或字段名
     * @param result 返回数据
     */
     void onResult(int errno, String message, String result);
}
