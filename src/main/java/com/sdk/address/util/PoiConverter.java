/*
 * Converts between search poi and common address poi in both directions; each call forwards to one
 * CommonAddressConverter method.
 */
package com.sdk.address.util;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * 检索 poi 与常用地址之间的转换（由 CommonAddressConverter 完成）
 */
public class PoiConverter {

    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        return CommonAddressConverter.toCommonPoi(poi);
    }

    public static RpcPoi toPoi(RpcCommonPoi commonPoi) {
        return CommonAddressConverter.toRpcPoi(commonPoi);
    }
}
