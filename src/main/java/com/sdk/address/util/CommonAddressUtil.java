/*
 * Turns home and company entries from a recommendation result into a common-address model,
 * forwarding to CommonAddressConverter.
 */
package com.sdk.address.util;

import com.sdk.address.fastframe.ResourceProvider;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

public class CommonAddressUtil {

    /**
     * 推荐结果里的家、公司转成常用地址（由 CommonAddressConverter 完成）
     */
    public static RpcCommon fromRecSug(ResourceProvider resources, RpcRecSug recSug) {
        return CommonAddressConverter.toCommon(resources, recSug);
    }
}
