package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 切换子公司的票据 (dChangeTicket)
 */
public class ChildCompanyResponse extends BaseNetResponse {
}
