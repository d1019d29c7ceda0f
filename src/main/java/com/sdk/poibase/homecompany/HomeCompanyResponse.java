package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.HttpResultBase;

/**
 * 家和公司批量同步接口的返回
 */
public class HomeCompanyResponse extends HttpResultBase {
}
