/*
 * Builds the common request parameters and validates an AddressParam before address requests.
 * buildCommonParams fills a caller-supplied or new map with app version, channel, data type,
 * timestamp and current language. Each check method throws AddressException with a message naming
 * the first missing or invalid field, and returns normally otherwise. Device values are read once
 * into static fields when the class is first loaded.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LocaleCodeHolder;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.DeviceInfo;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

/**
 * 参数校验类
 */
public class AddressRequestUtil {

    /**
     * These are read once at class initialization, and later calls reuse them rather than asking
     * SystemUtil again.
     */
    private static String channelId = SystemUtil.getChannelId();
    private static int versionCode = SystemUtil.getVersionCode();
    private static String imei = SystemUtil.getIMEI();
    private static String macSerialNo = SystemUtil.getMacSerialno();
    private static String cpuSerialNo = SystemUtil.getCPUSerialno();

    /**
     * 构造公共的参数
     */
    public static HashMap<String, Object> buildCommonParams(Context context, HashMap<String, Object> params) {
        // A null map is replaced by a new one; otherwise the caller's map is filled in place and
        // returned, so entries with the same keys are overwritten.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        // Without a context, appversion is left out, or keeps whatever value the caller's map
        // already held.
        if (context != null) {
            params.put("appversion", DeviceInfo.getVersionName(context.getApplicationContext()));
        }
        params.put("channel", channelId);
        params.put("datatype", 1);

        // The timestamp in milliseconds is taken on each call, so two builds of the same map
        // differ in this entry.
        params.put("time", System.currentTimeMillis());

        params.put("lang", LocaleCodeHolder.getInstance().getCurrentLang());

        return params;
    }

    // keeps only printable ASCII characters
    private static String filterPrintable(String src) {
        // Copies chars from 32 to 126 into a buffer of the source length and builds the result
        // from the first i entries; for example, "a\tb" gives "ab" with i = 2.
        char[] oldChar = src.toCharArray();
        char[] newChar = new char[oldChar.length];
        int i = 0;

        for (int j = 0; j < oldChar.length; ++j) {
            if (oldChar[j] > 31 && oldChar[j] < 127) {
                newChar[i++] = oldChar[j];
            }
        }

        return new String(newChar, 0, i);
    }

    public static void checkParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    public static void checkParamPresent(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * Checks stop at the first failure, so a param lacking both map types reports only sdkMapType;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public static void checkRouteParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)
                ) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (addressParam.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    public static void checkUserParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        // getUserInfoCallback must be set before calling, since its token is read directly; a null
        // or empty token throws.
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    public static void checkHomeCompanyParam(AddressParam addressParam, RpcPoi address) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        // 3: home, 4: company
        if (addressParam.addressType != 3 && addressParam.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }
        if (address == null) {
            throw new AddressException("Address is null");
        }
    }

    public static void checkNameParam(AddressParam addressParam, String addressName) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * do nothing
     */
    public static void checkNoop(AddressParam addressParam) {

    }

}
