/*
 * Converts between the two request parameter types used for address selection, and stamps country
 * data onto POI lists. The two conversions copy the same fields in opposite directions, changing
 * only field names such as coordinateType to coordinate_type and the form of the start point:
 * PoiSelectParam holds it as a PoiSelectPointPair around an RpcPoi, AddressParam as that POI's
 * base_info. Assignments share the referenced objects, callbacks included, rather than copying
 * them.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class ParamConverter {

    /**
     * Maps addressType 3 to 1 and 4 to 2; any other value, e.g. 1, gives -1. addressParam must be
     * non-null.
     */
    public static int getSceneType(AddressParam addressParam) {
        return addressParam.addressType == 3 ? 1
                : addressParam.addressType == 4 ? 2 : -1;
    }

    /**
     * Same mapping as the AddressParam overload, read from poiSelectParam.addressType.
     */
    public static int getSceneType(PoiSelectParam poiSelectParam) {
        return poiSelectParam.addressType == 3 ? 1
                : poiSelectParam.addressType == 4 ? 2 : -1;
    }

    /**
     * Overwrites country id and code in place on every POI of every given list. A null varargs
     * array returns at once, null lists are skipped, and POIs without base_info are left
     * untouched; list elements themselves must be non-null. With lists (a, null), only the POIs in
     * a change.
     */
    public static void setCountry(final int countryId, final String countryCode, final ArrayList<RpcPoi>... arrayLists) {
        if (arrayLists == null) {
            return;
        }
        for (final ArrayList<RpcPoi> arrayList : arrayLists) {
            if (arrayList == null) {
                continue;
            }
            for (RpcPoi rpcPoi : arrayList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Same traversal and in-place update as setCountry.
     */
    public static void applyCountry(final int countryId, final String countryCode, final ArrayList<RpcPoi>... arrayLists) {
        if (arrayLists == null) {
            return;
        }
        for (ArrayList<RpcPoi> arrayList : arrayLists) {
            if (arrayList == null) {
                continue;
            }
            for (RpcPoi rpcPoi : arrayList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }


    /**
     * Returns null for null input; otherwise builds a fresh AddressParam field by field.
     */
    public static AddressParam toAddressParam(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return null;
        }
        final AddressParam addressParam = new AddressParam();
        addressParam.city_id = poiSelectParam.city_id;
        addressParam.departure_time = poiSelectParam.departure_time;
        addressParam.query = poiSelectParam.query;
        addressParam.order_type = poiSelectParam.order_type;
        addressParam.assist = poiSelectParam.assist;
        addressParam.mansearch = poiSelectParam.mansearch;
        addressParam.is_no_cache = poiSelectParam.is_no_cache;
        addressParam.is_test = poiSelectParam.is_test;
        addressParam.productid = poiSelectParam.productid;
        addressParam.accKey = poiSelectParam.accKey;
        addressParam.mapType = poiSelectParam.mapType;
        addressParam.coordinate_type = poiSelectParam.coordinateType;
        addressParam.requester_type = poiSelectParam.requesterType;
        addressParam.currentAddress = poiSelectParam.currentAddress;
        // targetAddress is set only when a start POI exists; otherwise it keeps AddressParam's
        // default.
        if (poiSelectParam.hasStartPoi()) {
            //noinspection ConstantConditions
            addressParam.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = poiSelectParam.addressType;
        addressParam.showSelectCity = poiSelectParam.showSelectCity;
        addressParam.canSelectCity = poiSelectParam.canSelectCity;
        addressParam.isCrossCity = poiSelectParam.isCrossCity;
        addressParam.showAllCity = poiSelectParam.showAllCity;
        addressParam.fontScale = poiSelectParam.fontScale;
        addressParam.hideHomeCompany = poiSelectParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiSelectParam.isGlobalRequest;
        addressParam.searchHint = poiSelectParam.searchHint;
        addressParam.passengerType = poiSelectParam.passengerType;
        addressParam.managerCallback = poiSelectParam.managerCallback;
        addressParam.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        // Scene goes through the getter and setter rather than a field copy.
        addressParam.setScene(poiSelectParam.getScene());
        addressParam.isDisplayTrafficReport = poiSelectParam.isDisplayTrafficReport;
        return addressParam;
    }


    /**
     * Returns null for null input; otherwise builds a fresh PoiSelectParam field by field.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }
        final PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;
        poiSelectParam.currentAddress = addressParam.currentAddress;
        // poiAddress -> rpcPoi
        final RpcPoi rpcPoi = new RpcPoi(addressParam.targetAddress);
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.addressType = addressParam.addressType;
        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;
        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        poiSelectParam.setScene(addressParam.getScene());
        poiSelectParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return poiSelectParam;
    }

}
