/*
 * Builds the parameter map for deleting a saved place, combining the common parameters with the
 * place's identity, coordinates and type.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 删除poi接口
 */
public class PoiDeleteParam extends CommonParam {
    public String passengerId;
    public int placeType;

    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int cityId;
    public String poiId;
    public String srcTag;

    /**
     * Uses the old API version constant and sends the identity fields under the keys displayname
     * and poiid.
     */
    public Map<String, Object> buildParamMap(Context context) {
        Map<String, Object> args = buildCommonParamMap(context);
        args.put("api_version", PoiConstants.API_VERSION_OLD);
        args.put("passenger_id", passengerId);
        // user_id prefers the inherited userId, falls back to passengerId, and is left out when
        // both are empty. passenger_id is still put as it is, even when it is null.
        if (!TextUtils.isEmpty(userId)) {
            args.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            args.put("user_id", passengerId);
        }
        args.put("displayname", displayName);
        args.put("address", address);
        args.put("lat", lat);
        args.put("lng", lng);
        args.put("poiid", poiId);
        args.put("place_type", placeType);
        args.put("srctag", srcTag);
        return args;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" + "passengerId='" + passengerId + '\'' + ", cityId='" + cityId + '\''
                + ", displayName='" + displayName + '\'' + ", address='" + address + '\''
                + ", lat=" + lat + ", lng=" + lng + ", placeType=" + placeType + ", srcTag="
                + srcTag + ", poiId='" + poiId + '\'' + '}';
    }
}
