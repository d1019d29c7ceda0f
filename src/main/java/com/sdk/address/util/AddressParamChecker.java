/*
 * Validates an AddressParam in two ways: checkParam maps the first missing piece to a numeric
 * status in a ParamCheckResult, and isTrafficReportAllowed decides whether the traffic-report
 * feature may show.
 */
package com.sdk.address.util;

import com.didi.sdk.map.language.LocaleCodeHolder;
import com.sdk.address.address.ParamCheckResult;
import com.sdk.poibase.AddressParam;

import java.util.Arrays;
import java.util.List;

public class AddressParamChecker {

    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    /**
     * Checks stop at the first failure: a null param gives 2, a null currentAddress 5, a null
     * targetAddress 8, and a complete param 1; for example, a param with both addresses null
     * yields 5.
     */
    public static ParamCheckResult checkParam(AddressParam param) {
        ParamCheckResult response = null;
        if (param == null) {
            response = new ParamCheckResult(2);
        } else if (param.currentAddress == null) {
            response = new ParamCheckResult(5);
        } else if (param.targetAddress == null) {
            response = new ParamCheckResult(8);
        } else {
            response = new ParamCheckResult(1);
        }
        return response;
    }

    public static boolean isTrafficReportAllowed(AddressParam param){
        if(!param.isDisplayTrafficReport){
            return false;
        }
        if(param.isGlobalRequest){
            return false;
        }
        for(String productId : EXCLUDED_PRODUCT_IDS){
            // productid is turned to text first, so an id of 310 matches the entry "310".
            if(productId.equals(String.valueOf(param.productid))){
                return false;
            }
        }
        if(!LocaleCodeHolder.getInstance().getCurrentLang().equals(AddressConstants.LANG_ZH_CN)){
            return false;
        }
        return true;
    }
}
