package com.kf.universal.auth.api.verify.bean;

import com.kf.universal.base.http.model.BaseResponse;

/**
 * 渠道验证接口的返回：errno 为 0 即成功，data 是unionId。
 */
public class UnionIdBean extends BaseResponse {
}
