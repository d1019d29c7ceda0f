/* Stand-in for the OneSdk capture SDK's result codes: 100000 success; the SDK's own outcomes are internal
   7xxxxx codes. */
package com.didi.safety.onesdk;

public enum ResultCode {
    SUCCESS(100000, "成功"),
    CAMERA_UNAVAILABLE(700001, "相机不可用"),
    INVALID_PARAMS(700002, "参数错误"),
    USER_CANCEL(700003, "用户取消"),
    BACK_CANCEL(700004, "返回取消"),
    INIT_FAILED(700005, "初始化失败"),
    MODEL_INIT_FAILED(700006, "模型初始化失败"),
    NETWORK_INIT_FAILED(700007, "网络初始化失败"),
    SWITCH_BACKUP(700008, "切换备用证件"),
    EMPTY_RESULT(700009, "结果为空");

    public final int value;
    public final String desc;

    ResultCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
