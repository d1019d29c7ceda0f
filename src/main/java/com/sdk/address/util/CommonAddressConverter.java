/*
 * Converts between the POI model of the recommendation and suggestion response (RpcRecSug, RpcPoi)
 * and the common-address model (RpcCommon, RpcCommonPoi). toCommon builds a common-address result
 * from the suggestion's home and company POIs through toCommonPoi, and toRpcPoi maps a common POI
 * back field by field.
 */
package com.sdk.address.util;

import com.sdk.address.R;
import com.sdk.address.fastframe.ResourceProvider;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * 常用地址右转换
 */
public class CommonAddressConverter {

    /**
     * 将推荐搜索接口返回的结果对象转换成常用地址结果对象
     *
     * @param sug recsug接口返回的结果对象
     */
    public static RpcCommon toCommon(ResourceProvider context, RpcRecSug sug) {
        // errno is set to 0 and the list is always created, so a suggestion with neither home nor
        // company still gives an empty list, not null.
        RpcCommon common = new RpcCommon();
        common.errno = 0;
        common.commonAddresses = new ArrayList<RpcCommonPoi>();
        RpcCommonPoi home = toCommonPoi(sug.home_poi);
        if (home != null) {
            // The display name stays the POI's own; name becomes the localized home label, type 3
            // marks home and 4 company, and search_id from the suggestion replaces the searchId
            // copied by toCommonPoi.
            home.name = context.getString(R.string.poi_one_address_home_param);
            home.type = 3;
            home.searchId = sug.search_id;
            common.commonAddresses.add(home);
        }
        RpcCommonPoi company = toCommonPoi(sug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.type = 4;
            company.searchId = sug.search_id;
            common.commonAddresses.add(company);
        }
        return common;
    }

    /**
     * RpcPoi --> RpcCommonPoi
     *
     * @param poi RpcPoi
     */
    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        // Returns null when the POI or its base_info is missing, which toCommon uses to skip that
        // entry; name and type are left unset here.
        if (poi != null && poi.base_info != null) {
            RpcCommonPoi commonPoi = new RpcCommonPoi();
            commonPoi.displayName = poi.base_info.displayname;
            commonPoi.address = poi.base_info.address;
            commonPoi.addressDetail = poi.base_info.addressAll;
            commonPoi.latitude = poi.base_info.lat;
            commonPoi.longitude = poi.base_info.lng;
            commonPoi.cityId = poi.base_info.city_id;
            commonPoi.cityName = poi.base_info.city_name;
            commonPoi.poi_id = poi.base_info.poi_id;
            commonPoi.countryID = poi.base_info.countryId;
            commonPoi.countryCode = poi.base_info.countryCode;
            commonPoi.searchId = poi.searchId;
            commonPoi.srcTag = poi.base_info.srctag;
            return commonPoi;
        }
        return null;
    }


    /**
     * RpcCommonPoi ---> RpcPoi
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null) {
            return null;
        }
        RpcPoi rpcPoi = new RpcPoi();
        // A fresh base_info is created, so the result always has one; name and type are not
        // copied, so a round trip through toCommonPoi loses them.
        rpcPoi.base_info = new RpcPoiBaseInfo();
        rpcPoi.base_info.displayname = commonPoi.displayName;
        rpcPoi.base_info.address = commonPoi.address;
        rpcPoi.base_info.addressAll = commonPoi.addressDetail;
        rpcPoi.base_info.lat = commonPoi.latitude;
        rpcPoi.base_info.lng = commonPoi.longitude;
        rpcPoi.base_info.city_name = commonPoi.cityName;
        rpcPoi.base_info.city_id = commonPoi.cityId;
        rpcPoi.base_info.poi_id = commonPoi.poi_id;
        rpcPoi.base_info.countryId = commonPoi.countryID;
        rpcPoi.base_info.countryCode = commonPoi.countryCode;
        rpcPoi.searchId = commonPoi.searchId;
        rpcPoi.base_info.srctag = commonPoi.srcTag;
        return rpcPoi;
    }
}
