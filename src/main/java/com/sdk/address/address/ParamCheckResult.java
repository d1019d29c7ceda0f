package com.sdk.address.address;

/**
 * 参数校验结果：1 通过，2 参数为空，5 无当前位置，8 无目标位置
 */
public class ParamCheckResult {
    public final int code;

    public ParamCheckResult(int code) {
        this.code = code;
    }
}
