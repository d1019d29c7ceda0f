package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 身份证校验状态 (dCheckIdCardStatus)
 */
public class NCheckIdStatusResponse extends BaseNetResponse {
}
