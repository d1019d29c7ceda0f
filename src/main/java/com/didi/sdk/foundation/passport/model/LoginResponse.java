package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 凭票登录结果 (dLogin)
 */
public class LoginResponse extends BaseNetResponse {
}
