/*
 * Parameter checks run before pages open or queries start; each method only forwards to one
 * AddressRequestUtil check, which throws AddressException on failure. The two common-address
 * checks run the same user check.
 */
package com.sdk.address.util;

import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * 打开页面、查询前的参数校验（校验交给 AddressRequestUtil）
 */
public class AddressUtils {

    /**
     * Base parameter check shared by page openings and queries.
     */
    public static void checkParam(AddressParam param) throws AddressException {
        AddressRequestUtil.checkParam(param);
    }

    /** 常用地址页：需要登录 token 与 mapType */
    public static void checkCommonParam(AddressParam param) throws AddressException {
        AddressRequestUtil.checkUserParam(param);
    }

    /** 查询常用地址：需要登录 token 与 mapType */
    public static void checkCommonAddressesParam(AddressParam param) throws AddressException {
        AddressRequestUtil.checkUserParam(param);
    }

    /** 用 poi 设置家/公司：还需要 addressType 为 3/4、poi 不为空 */
    public static void checkPoiParam(AddressParam param, RpcPoi poi) throws AddressException {
        AddressRequestUtil.checkHomeCompanyParam(param, poi);
    }

    /** 按名称查询：需要登录 token 与名称 */
    public static void checkQueryParam(AddressParam param, String query) throws AddressException {
        AddressRequestUtil.checkNameParam(param, query);
    }
}
