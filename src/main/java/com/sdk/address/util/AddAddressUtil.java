/*
 * Decides whether the no-result page may offer adding a missing address.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;

public class AddAddressUtil {

    /**
     * 无结果页能否显示“添加地址”（上报缺失地址）：规则同 AddressParamChecker.isTrafficReportAllowed
     */
    public static boolean canAddAddress(AddressParam param) {
        return AddressParamChecker.isTrafficReportAllowed(param);
    }
}
