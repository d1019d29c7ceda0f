package com.kf.universal.auth.api.verify.bean;

import java.io.Serializable;

/**
 * 渠道验证接口的返回：errno 为 0 即成功。
 */
public class BindUrlBean implements Serializable {
    public int errno;
    public String errmsg;
}
