/*
 * Builds the logged-in driver's uid and phone into a fresh mutable map on each call; tracking uses
 * the same contents.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付请求与埋点的公共参数，取自登录的司机。
 */
public class PayBaseParamUtil {

    public static HashMap<String, Object> getBaseParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        DriverInfoService driver = DriverInfoService.getInstance();
        params.put("uid", driver.getUid());
        params.put("phone", driver.getPhone());
        return params;
    }

    public static Map<String, Object> getTrackParams(Context context) {
        // Same contents as the request params in a new map per call, so adding keys affects no
        // other caller.
        return getBaseParams(context);
    }
}
